package app.fetch

import Cd.A_2
import Cd.D_2
import Cd.a
import Gj.g_2
import android.os.SystemClock
import errors.ApiException
import errors.NetworkException
import errors.UnauthorizedException
import flows.FetcherFlow
import ij.o_2
import ij.a
import ij.b
import ij.c
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import tormevan.core.data.ErrorResponse
import ui.C_2
import ui.h_2
import app.camera.internal.q0_2
import app.payment2.K4_2

class Fetcher(
    internal val fetchBlock: suspend () -> Any?,
    scope: CoroutineContext,
    private val parseBody: ((String) -> Any?)? = null,
    private val onUnauthorized: (suspend () -> Unit)? = null
) {
    /** The same, with the default-argument mask that compiled callers pass (the defaults are these nulls). */
    constructor(
        fetchBlock: suspend () -> Any?,
        scope: CoroutineContext,
        parseBody: ((String) -> Any?)?,
        onUnauthorized: (suspend () -> Unit)?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(fetchBlock, scope, parseBody, onUnauthorized)

    /** The same, under the names the taxi tab gives them ([onSuccess] is asked for on a 401). */
    constructor(taskBuilder: suspend () -> Any?, dispatcher: CoroutineContext, onSuccess: (suspend () -> Unit)?) :
        this(fetchBlock = taskBuilder, scope = dispatcher, onUnauthorized = onSuccess)

    /** What a collector sees: the cached [data] (null: none yet) and whether a fetch is awaited. */
    data class State(val data: Any?, val isLoading: Boolean)

    internal var preFetchHook: (suspend () -> Unit)? = null
    internal var onStartHook: (suspend (Any?) -> Unit)? = null
    internal var onSuccessHook: (suspend (Any?) -> Any?)? = null

    @JvmField val cacheState = MutableStateFlow<Cache?>(null)
    val cacheStateView = cacheState.asStateFlow()
    @JvmField var maxAge = Int.MAX_VALUE

    /**
     * Holds one pending deadline, so trySend never fails and a newer deadline replaces an
     * unconsumed one.
     */
    internal val refreshTrigger = Channel<Long>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Rethrows by default, so unhandled errors surface to the collector.
     */
    internal var errorHandler: suspend (Throwable) -> Unit = { throw it }

    internal suspend fun handleError(error: Throwable) {
        when (error) {
            is CancellationException -> {
                ym.a_2.a.g("Fetcher"); q0_2.b()
            }
            is o_2 -> {
                when (error.a) {
                    400 -> {
                        val rawBody = error.b?.c?.string()
                        if (rawBody != null) {
                            val config = A_2(0)
                            config.a(Fl.a_2.a)
                            val json = D_2(config)
                            if (parseBody != null) {
                                // A 400 body that parseBody accepts counts as a normal result;
                                // otherwise it falls through to error decoding.
                                try { handleResult(parseBody.invoke(rawBody)); return }
                                catch (_: Exception) {
                                    // Falls back to decoding the error response below
                                }
                            }

                            // When decoding fails, the decoding exception is reported instead of
                            // the HTTP error.
                            errorHandler(parseErrorResponse(rawBody, json))
                        } else {
                            errorHandler(error)
                        }
                    }

                    401 -> {
                        // onUnauthorized, when given, replaces the errorHandler for 401.
                        if (onUnauthorized != null) onUnauthorized.invoke()
                        else errorHandler(UnauthorizedException())
                    }

                    else -> errorHandler(error)
                }
            }

            is SocketTimeoutException, is UnknownHostException -> errorHandler(NetworkException())
            else -> {ym.a_2.a.g("Fetcher"); q0_2.b(); errorHandler(error)}
        }
    }

    private fun parseErrorResponse(rawBody: String, json: com.squareup.moshi.Moshi): Exception {
        return try { ApiException(K4_2.b(json.a(ErrorResponse::class.java), rawBody) as ErrorResponse) }
        catch (error: Exception) {
            val message = "Response: $rawBody"
            ym.a_2.a.g("HTTP"); q0_2.c(); T9.b_2.a().b("HTTP | $message")
            error
        }
    }

    @JvmName("handleResult")
    internal suspend fun handleResult(result: Any?) {
        onStartHook?.invoke(result)
        val success = onSuccessHook
        // onStartHook sees the raw result; onSuccessHook's return value is what gets cached.
        storeValue(if (success == null) result else success.invoke(result))
    }

    fun invalidate() {
        val cached = cacheState.value
        // Keeps the data but makes its age now plus the invalidation time, so it counts as expired
        // under a short maxAge.
        val markedStale = cached?.copy(timestamp = -SystemClock.elapsedRealtime())
        if (markedStale != null) {
            cacheState.value = markedStale
            return
        }
        // With nothing cached, a refresh is requested for right now instead.
        refreshTrigger.trySend(SystemClock.elapsedRealtime())
    }

    internal fun storeValue(result: Any?) {
        val entry = Cache(SystemClock.elapsedRealtime(), result)
        cacheState.value = entry
    }

    /**
     * Keeps the timestamp; does nothing while the cache is empty.
     */
    fun updateCachedData(transform: (Any?) -> Any?) {
        val entry = cacheState.value
        cacheState.value = entry?.copy(data = transform(entry.data))
    }

    /**
     * mapLatest cancels a wait or fetch still running when a newer deadline arrives.
     */
    val stateFlow = C_2.x(
        C_2.o(
            C_2.A(
                FetcherFlow(
                    12,
                    g_2(
                        cacheState.onSubscription {
                            // Emits null only when empty or older than maxAge milliseconds.
                            if (cacheStateView.value == null) emit(null)
                            else if (SystemClock.elapsedRealtime() - cacheStateView.value!!.timestamp > maxAge) emit(null)
                        },
                        9
                    ),
                    this
                ),
                g_2(refreshTrigger.receiveAsFlow().mapLatest { deadline -> deadlineFetch(deadline); null }, 9),
                h_2.a
            )
        ),
        scope
    )

    /** The states as the screens' fetchers read them (the same flow as [stateFlow]). */
    val results: kotlinx.coroutines.flow.Flow<State> get() = stateFlow
    val fetchFlow: kotlinx.coroutines.flow.Flow<State> get() = stateFlow
}

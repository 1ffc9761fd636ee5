package account

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tormevan.app.ui.RiderAppViewModel

/** An account change the whole app reacts to. */
sealed class AccountEvent {
    /** The rider signed out or the session ended: the app starts over from its first screen. */
    object SignedOut : AccountEvent()
}

/**
 * The account events of the app, delivered to whoever observes them.
 */
class AccountRepository {
    private val eventFlow = MutableSharedFlow<AccountEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<AccountEvent> = eventFlow.asSharedFlow()
    private var last: AccountEvent? = null

    fun queue(event: AccountEvent) {
        eventFlow.tryEmit(event)
    }

    /** Collects the events in [scope]: each goes to [onEvent]; a failure goes to [doOnError]. */
    fun observe(scope: CoroutineScope, onEvent: (AccountEvent) -> Unit, doOnError: (Throwable) -> Unit) {
        events.onEach {
            last = it
            onEvent(it)
        }.catch { doOnError(it) }.launchIn(scope)
    }

    /** Applies the last event to the app model: after a sign-out its initial navigation runs again. */
    fun handleEvents(viewModel: RiderAppViewModel) {
        if (last is AccountEvent.SignedOut) {
            viewModel.initialNavigationCompleted = false
        }
        last = null
    }

    /** After a failure, observes the events again in [scope]. */
    fun handleEventsIn(viewModel: RiderAppViewModel, scope: CoroutineScope) {
        observe(scope, { handleEvents(viewModel) }, { handleEventsIn(viewModel, scope) })
    }

    /**
     * Runs a screen's backend request in [scope]: [precondition] first, then [operation]; its answer
     * goes to [dataCollector], a failure to [errorCollector].
     */
    fun <T> execute(
        scope: CoroutineScope,
        precondition: (suspend () -> Unit)? = null,
        operation: suspend () -> T,
        dataCollector: suspend (T) -> Any?,
        errorCollector: suspend (Throwable) -> Any?,
    ): Job = scope.launch {
        precondition?.invoke()
        val result = try {
            operation()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            errorCollector(e)
            return@launch
        }
        dataCollector(result)
    }

    /** As the other execute, with the profile screen's names: [request], then [onSuccess] or [onError]. */
    fun <T> execute(
        scope: CoroutineScope,
        request: suspend () -> T,
        onError: suspend (Throwable) -> Any?,
        onSuccess: suspend (T) -> Any?,
    ): Job = execute(scope, null, request, onSuccess, onError)

    /**
     * The same under the names the promo code screen uses: [call]'s answer goes to
     * [onSuccessAction]; a failure to [onErrorAction], and, when that does not take it (false),
     * to the log.
     */
    @JvmName("executeWithActions")
    fun <T> execute(
        scope: CoroutineScope,
        call: suspend () -> T,
        onSuccessAction: suspend (T) -> Unit,
        onErrorAction: suspend (Throwable) -> Boolean,
    ): Job = execute(scope, null, call, { onSuccessAction(it) }, { e ->
        if (!onErrorAction(e)) android.util.Log.w("AccountRepository", "request failed", e)
    })

    /**
     * Runs a screen's request in [scope]: [onRequestLaunch]; once the backend accepts it,
     * [onRequestAccepted]; when it refuses it (or it fails), [onRequestDenied].
     */
    fun launch(
        scope: CoroutineScope,
        onRequestLaunch: suspend () -> Any?,
        onRequestAccepted: suspend () -> Unit,
        onRequestDenied: suspend () -> Unit,
    ): Job = execute(scope, null, onRequestLaunch, { onRequestAccepted() }, {
        android.util.Log.w("AccountRepository", "request refused", it)
        onRequestDenied()
    })

    /**
     * Runs a search-like request in [scope]: [onStart], then [call], whose answer goes to
     * [onSuccess] (a failure is logged), then [onEnd] either way.
     */
    fun <T> request(
        scope: CoroutineScope,
        onStart: suspend () -> Unit,
        call: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onEnd: suspend () -> Unit,
    ): coroutines.LaunchedTask = coroutines.LaunchedTask(execute(scope, onStart, call, { onSuccess(it); onEnd() }, {
        android.util.Log.w("AccountRepository", "request failed", it)
        onEnd()
    }))

    /**
     * Runs a request in [scope] under the names the payment method screen uses: [onLoadingChanged]
     * is told true, then [onFinish] runs; its failure goes to [onError]; loading ends either way.
     */
    fun runRequest(
        scope: CoroutineScope,
        onFinish: suspend () -> Unit,
        onError: suspend (Throwable) -> Unit,
        onLoadingChanged: suspend (Boolean) -> Unit,
    ): Job = scope.launch {
        onLoadingChanged(true)
        try {
            onFinish()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e)
        } finally {
            onLoadingChanged(false)
        }
    }
}

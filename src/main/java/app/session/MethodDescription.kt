/*
 * Puts three unrelated jobs in one class with seven loosely typed fields, chosen by the
 * constructor used and by kind. With a repository, client provider and retry config, it fetches a
 * status and retries with growing delays, publishing each result to a MutableStateFlow. With a
 * NavDestination, it holds a deep-link list and argument map and matches route strings against a
 * deep link held lazily. For kind 0, toString renders a method signature and caches it softly, and
 * build() checks required fields before assembling a ta.a_2.
 */
package app.session

import android.net.Uri
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import app.cache.SignatureCache
import app.client.Client
import app.data.Repository
import app.retry.CallbackPair
import app.retry.ClientCallback
import app.retry.RetryConfig
import java.lang.ref.SoftReference
import java.lang.reflect.Modifier
import javax.inject.Provider
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The type each field holds depends on the job, so calling a method on an instance whose fields
 * were set for another job throws ClassCastException at the first cast.
 */
@Suppress("UNCHECKED_CAST")
class MethodDescription(@JvmField val kind: Int) {
    /**
     * Holds modifier bits in describe, the attempt counter in retryWithBackoff, and
     * registrationStatus in build, where 0 counts as missing.
     */
    @JvmField var status: Int = 0
    @JvmField var name: Any? = null
    @JvmField var source: Any? = null
    @JvmField var flow: Any? = null
    @JvmField var cache: Any? = null
    @JvmField var lazyValue: Any? = null
    @JvmField var expiresIn: Any? = null

    /**
     * cache and lazyValue hold the same MutableStateFlow, so values written through cache by
     * retryWithBackoff are seen through lazyValue too.
     */
    constructor(repository: Repository, clientProvider: Provider<Client>, config: RetryConfig) : this(1) {
        name = repository
        source = clientProvider
        flow = config
        val state = MutableStateFlow<Enum<*>?>(null)
        cache = state
        lazyValue = state
    }

    /**
     * Leaves lazyValue null, so matchRoute returns null until lazyValue holds a Lazy of a deep
     * link.
     */
    constructor(destination: NavDestination) : this(2) {
        flow = destination
        expiresIn = ArrayList<NavDeepLink>()
        cache = LinkedHashMap<String, NavArgument>()
    }

    override fun toString(): String = when (kind) {
        0    -> describe()
        else -> super.toString()
    }

    fun build(): ta.a_2 {
        // Example: status 0, expiresIn set and cache null give 'Missing required properties:
        // registrationStatus tokenCreationEpochInSecs', and check throws IllegalStateException.
        val missing = buildString {
            if (status == 0) append(" registrationStatus")
            if (expiresIn as Long? == null) append(" expiresInSecs")
            if (cache as Long? == null) append(" tokenCreationEpochInSecs")
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return ta.a_2(
            name as String?,
            status,
            source as String?,
            flow as String?,
            expiresIn as Long?,
            cache as Long?,
            lazyValue as String?
        )
    }

    fun describe(): String {
        val format = SignatureFormat.DEFAULT
        var result: String? = null
        // The first call only creates the cache and builds the text, and later calls read slot 0.
        // If creating the cache throws, the shared flag turns caching off for every instance.
        if (cacheEnabled) {
            val stringCache = cache as SignatureCache?
            if (stringCache == null) {
                try {
                    val created = SignatureCache(26, false)
                    created.reference = SoftReference(arrayOfNulls<String>(3))
                    cache = created
                } catch (t: Throwable) {
                    cacheEnabled = false
                }
            } else {
                result = (stringCache.reference as SoftReference<Array<String?>>).get()?.get(0)
            }
        }

        if (result == null) {
            val sb = StringBuffer()
            val mods = status
            // A status of -1 is rejected with NullPointerException before any text is built.
            if (mods == -1) throw NullPointerException()
            var modStr = ""
            if (format.includeModifiers) {
                // For example, bits 9 (public plus static) give 'public static', and a space is
                // added here; 0 adds nothing.
                val text = Modifier.toString(mods)
                if (text.isNotEmpty()) modStr = "$text "
            }
            sb.append(modStr)
            if (format.includeArgs) {
                val returnType = expiresIn as Class<*>
                sb.append(SignatureFormat.typeName(returnType, returnType.name, format.shortTypeNames))
            }
            if (format.includeArgs) sb.append(" ")
            val declaringType = flow as Class<*>
            // Falls back to the declaring class's name and stores it in source, so later calls
            // reuse it.
            if (source as String? == null) source = (flow as Class<*>).name
            sb.append(SignatureFormat.typeName(declaringType, source as String, format.shortDeclaringTypeNames))
            sb.append(".").append(name as String)
            val parameterTypes = lazyValue as Array<Class<*>>
            // Without includeArgs the parameter list collapses: a method run with two parameters
            // ends in '.run(..)', and with none it ends in '.run()'.
            if (!format.includeArgs) {
                sb.append(if (parameterTypes.isEmpty()) "()" else "(..)")
            } else {
                sb.append("(")
                for (i in parameterTypes.indices) {
                    if (i > 0) sb.append(", ")
                    val type = parameterTypes[i]
                    sb.append(SignatureFormat.typeName(type, type.name, format.shortTypeNames))
                }
                sb.append(")")
            }
            result = sb.toString()
        }

        if (cacheEnabled) {
            val stringCache = cache as SignatureCache
            var entries = (stringCache.reference as SoftReference<Array<String?>>).get()
            if (entries == null) {
                entries = arrayOfNulls(3)
                stringCache.reference = SoftReference(entries)
            }
            entries[0] = result
        }
        return result
    }

    suspend fun resolveSuspend(): Enum<*>? {
        val client = (source as Provider<*>).get() as Client
        val config = flow as RetryConfig
        val callbacks = CallbackPair(ClientCallback(client, 0), ClientCallback(client, 1))
        val result = (name as Repository).request(config.target, callbacks, emptyList())
        return result.getOrNull()?.status
    }

    // Fetches again until the attempt limit is reached, waiting (attempt + 1)^2 seconds between tries.
    suspend fun retryWithBackoff() {
        // Example with maxAttempts 3: three fetches, with waits of 4 and then 9 seconds, because
        // the wait uses the count after it is incremented. Because status is never reset, a call
        // after the limit returns at once; maxAttempts of 0 or less never fetches.
        val attempts = status
        if (attempts >= (flow as RetryConfig).maxAttempts) return
        status = attempts + 1
        val state = cache as MutableStateFlow<Enum<*>?>
        state.value = resolveSuspend()
        val next = status
        if (next >= (flow as RetryConfig).maxAttempts) return
        delay((next + 1.0).pow(2).toDuration(DurationUnit.SECONDS))
        retryWithBackoff()
    }

    fun matchRoute(s: String): NavDestination.DeepLinkMatch? {
        val routeDeepLink = (lazyValue as Lazy<NavDeepLink?>?)?.value ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/$s")
        val arguments = routeDeepLink.getMatchingArguments(uri, cache as LinkedHashMap<String, NavArgument?>)
            ?: return null
        val pattern = routeDeepLink.uriPattern
        val matchingPathSegments = if (pattern == null) {
            0
        } else {
            // Counts distinct shared segments: 'endRide/5' against a pattern ending
            // '/endRide/{id}' shares only 'endRide', giving 1.
            uri.pathSegments.intersect(Uri.parse(pattern).pathSegments).size
        }
        return NavDestination.DeepLinkMatch(
            flow as NavDestination,
            arguments,
            routeDeepLink.isExactDeepLink,
            matchingPathSegments,
            false,
            -1
        )
    }

    companion object {
        @JvmField var cacheEnabled: Boolean = true
    }
}

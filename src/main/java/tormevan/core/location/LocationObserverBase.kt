/*
 * Tracks the device location for a lifecycle owner through the fused location provider, exposing
 * the latest fix, availability, freshness and a pending-read flag as state flows, plus a stream of
 * fix events. Lifecycle start requests one-second updates and stop removes them, while resume
 * either requests updates again or, before any update has arrived, does a one-shot last-known
 * read. Each update restarts a 20-second timer that marks the fix stale and, while started, falls
 * back to a last-known read. Both paths publish through publishLocation, and context and
 * coroutineScope must be assigned before any lifecycle callback.
 */
package tormevan.core.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import observer.LocationObserver
import androidx.core.content.ContextCompat.checkSelfPermission
import util.dpToPixels
import kotlin.coroutines.resume

abstract class LocationObserverBase : DefaultLifecycleObserver, LocationObserver {

    /**
     * Holds a dispatcher, not a scope: the update callback wraps it in new scopes for its timers,
     * so it must be set before the first fix arrives.
     */
    lateinit var coroutineScope: CoroutineDispatcher
    /**
     * Read lazily by fusedClient and by each permission check, so it must be assigned before
     * onStart.
     */
    lateinit var context: Context
    /**
     * Guarded by this object's monitor in onStop and in the freshness timer, so a timer that
     * expires after stop does not start a new read.
     */
    private var isStarted = false

    /**
     * Null until the first update callback, then true; nothing here sets it back to false.
     */
    private val _locationAvailable = MutableStateFlow<Boolean?>(null)
    override val locationAvailable: StateFlow<Boolean?> = _locationAvailable.asStateFlow()

    private val _isFresh = MutableStateFlow(false)
    val isFresh: StateFlow<Boolean> = _isFresh.asStateFlow()

    private val _location = MutableStateFlow<Location?>(null)
    val location: StateFlow<Location?> = _location.asStateFlow()

    /**
     * True while a last-known read is in flight and null otherwise; this class never sets it to
     * false.
     */
    private val _awaitingLocationResult = MutableStateFlow<Boolean?>(null)
    val awaitingLocationResult: StateFlow<Boolean?> = _awaitingLocationResult.asStateFlow()

    /**
     * One buffer slot with drop-oldest means tryEmit never fails, and a slow collector sees the
     * newest fix rather than blocking the callback.
     */
    private val _locationEvents = MutableSharedFlow<Location>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val locationEvents: SharedFlow<Location> = _locationEvents.asSharedFlow()

    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * Asks for a fix every 1000 ms and accepts none faster than that.
     */
    private val locationRequest = LocationRequest.Builder(1000)
        .setMinUpdateIntervalMillis(1000)
        .build()

    private val freshnessWindowSeconds: Long = 20
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            if (_locationAvailable.value != true) {
                logger.a("onLocationResult | set location as available")
                _locationAvailable.value = true
            }
            result.locations.lastOrNull()?.let { loc ->
                publishLocation(loc, false)
                _awaitingLocationResult.value = null

                if (!_isFresh.value) {
                    // The value is in milliseconds: fix time plus the 20 000 ms window. A fix
                    // taken at 100 000 ms elapsed and read at 110 000 ms gives 120 000 > 110 000,
                    // so it is fresh; read at 125 000 ms, it is not.
                    val ageInSeconds = loc.elapsedRealtimeNanos / 1_000_000 + freshnessWindowSeconds * 1000
                    if (ageInSeconds > android.os.SystemClock.elapsedRealtime()) {
                        logger.a("onLocationResult | isFreshLocation = true")
                        _isFresh.value = true
                    }
                }
                // Each new fix restarts the 20-second staleness timer and cancels any fallback
                // read the previous timer started, so only the latest fix drives expiry.
                locationJob?.cancel()
                freshnessJob?.cancel()
                locationJob = CoroutineScope(coroutineScope).launch(Dispatchers.IO) {
                    delay(freshnessWindowSeconds * 1000)
                    logger.a("onLocationResult | isFreshLocation = false")
                    _isFresh.value = false
                    synchronized(this@LocationObserverBase) {
                        if (isStarted) {
                            // The read is launched inside freshnessJob's own scope, so cancelling
                            // freshnessJob in onStop also cancels it.
                            freshnessJob = CoroutineScope(coroutineScope).launch(Dispatchers.IO) {
                                trackLocation(null, this)
                            }
                        }
                    }
                }
            } ?: logger.a("onLocationResult | location is null")
        }
    }

    private var locationJob: Job? = null
    private var freshnessJob: Job? = null
    private var currentToast: Toast? = null

    protected val removeOnStop = true
    protected val active = true

    override fun onResume(owner: LifecycleOwner) {
        maybeStartUpdates(owner.lifecycleScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        startLocationUpdates(owner.lifecycleScope)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Same lock as the timer, so clearing isStarted and cancelling freshnessJob cannot
        // interleave with a timer creating a new freshnessJob.
        synchronized(this) {
            isStarted = false
            if (removeOnStop) {
                fusedClient.removeLocationUpdates(locationCallback)
            }
            freshnessJob?.cancel()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    // resume function
    fun maybeStartUpdates(scope: CoroutineScope) {
        if (!active) return

        // Once an update has arrived, updates are requested again; before that, a one-shot
        // last-known read supplies an initial fix.
        if (_locationAvailable.value == true) {
            startLocationUpdates(scope)
        } else {
            trackLocation(null, scope)
        }
    }

    // pause function
    override fun onPause(owner: LifecycleOwner) {
    }

    override fun trackLocation(
        dataConsumer: ((Location?) -> Unit)?,
        scope: CoroutineScope
    ) {
        // 0 is PackageManager.PERMISSION_GRANTED; without fine location permission nothing runs
        // and dataConsumer is never called.
        if (checkSelfPermission(context, ACCESS_FINE_LOCATION) != 0) return
        scope.launch {
            trackLocationCoroutine(dataConsumer)
        }
    }

    private suspend fun trackLocationCoroutine(dataConsumer: ((Location?) -> Unit)? = null) {
        if (!active) return

        logger.a("Retrieving last location")
        // Set before the task is queued so observers see a pending read; every task outcome below
        // clears it.
        _awaitingLocationResult.value = true

        // Suspends until the last-location task succeeds, fails or is cancelled; each outcome
        // resumes once and reports to dataConsumer, passing null on failure, on cancel or when no
        // cached fix exists.
        suspendCancellableCoroutine<Location?> { cont ->
            fusedClient.lastLocation.addOnSuccessListener { loc ->
                if (loc != null) {
                    publishLocation(loc, true)
                    // A cached fix can be of any age, so it is never treated as fresh.
                    _isFresh.value = false
                }
                _awaitingLocationResult.value = null
                dataConsumer?.invoke(loc)
                cont.resume(loc)
            }.addOnFailureListener {
                logger.c(it)
                _awaitingLocationResult.value = null
                dataConsumer?.invoke(null)
                cont.resume(null)
            }.addOnCanceledListener {
                _awaitingLocationResult.value = null
                dataConsumer?.invoke(null)
                cont.resume(null)
            }
        }
    }

    private suspend fun fusedUpdatesCoroutine() {
        if (!active) return
        logger.a("Retrieving location updates")
    }

    fun startLocationUpdates(scope: CoroutineScope) {
        if (!active) return

        if (checkSelfPermission(context, ACCESS_FINE_LOCATION) == 0) {
            try {
                scope.launch {
                    fusedUpdatesCoroutine()
                }
                // Results are delivered on the main looper, so onLocationResult runs on the main
                // thread.
                fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            } catch (e: vb.a_2) {
                gz.a_2.a.c(e)
                Firebase.crashlytics.recordException(e)
                // Cancels any earlier toast so repeated failures show one message, placed 56 dp
                // above the bottom edge.
                currentToast?.cancel()
                currentToast = Toast.makeText(context, "Failed to connect to Google Play Services while resuming due to an unknown error.", Toast.LENGTH_SHORT)
                    .apply {
                        setGravity(
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            dpToPixels(56f, context).toInt()
                        )
                        show()
                    }
            }
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    open fun publishLocation(loc: Location, fromLast: Boolean) {
        // loc.time is milliseconds since the epoch, so the logged timestamp is whole seconds.
        logger.a("${if (fromLast) "Last location" else "onLocationResult"} | location = ${loc.latitude}, ${loc.longitude}; accuracy = ${loc.accuracy}; timestamp = ${(loc.time / 1000).toInt()}")
        _location.value = loc
        _locationEvents.tryEmit(loc)
    }

    private companion object {
        /**
         * A getter, so d("LocationObserver") is applied again on every logger access before the
         * log call.
         */
        val logger: gz.a_2.a_3 get() = gz.a_2.a.apply { d("LocationObserver") }
    }

}

/*
 * Suspends until the map object arrives through a callback, wraps it with the view and nav state
 * in a PhotoSession, and sets a composition built from scope and callback on that session. The
 * composition stays until the coroutine ends; cancellation or any failure disposes it and
 * rethrows.
 */
package app.rider.nav

import android.os.Looper
import app.rider.content.PhotoSessionBlock
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// Waits for the map, then keeps a composition on it alive until cancelled.
class MapReadyCoroutine(val mapView: E8.h_2, val navState: PhotoUiState, val composition: E0.o_2, val scope: MapContentState, val callback: Function2<Any?, Any?, Any?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val mapState = suspendCoroutine<E8.g_2> { cont ->
            val cb = MapReadyCallback(0, cont)
            if (Looper.getMainLooper() != Looper.myLooper()) { throw IllegalStateException("getMapAsync() must be called on the main thread") }
            val state = mapView.a
            val gm = state.a
            // A map that already exists receives the callback at once; otherwise the callback is
            // queued in state.i for later delivery.
            if (gm != null) { (gm as E8.m_2).k(cb) } else { state.i.add(cb) }
        }
        val holder = PhotoSession(mapState, this.mapView, this.navState)
        val widget = E0.w_2(this.composition, holder)
        try {
            val body = PhotoSessionBlock(6, this.scope, this.callback)
            widget.j(M0.d_2(true, 704030801, body))
            awaitCancellation()
        } catch (t: Throwable) {
            widget.dispose()
            throw t
        }
    }
}

/*
 * Reads both height states and passes their sum, 8 dp converted to pixels and padding to the map
 * view's p call. After a suspension it compares d().b with 14.999987f to decide whether onReady
 * runs. label is set to 1 before that wait, so a resumed pass skips the p call and goes directly
 * to the comparison.
 */
package app.sharing.map

import android.content.Context
import app.dispatch.RideEndMapper

/**
 * Sets the map padding from the two height states, waits 200 ms, then invokes [onReady]
 * if the zoom is exactly 14.999987.
 */
class ResizeCoroutine(
    @JvmField val mapView: E8.g_2?,
    @JvmField val androidContext: Context?,
    @JvmField val padding: Int,
    @JvmField val onReady: fi.a_2?,
    @JvmField val startY: E0.c0_2?,
    @JvmField val endY: E0.c0_2?,
    completion: Uh.d_2?,
) : Wh.i_2(2, completion), fi.d_2 {
    @JvmField var label: Int = 0

    override fun create(o: Any?, completion: Uh.d_2?): Uh.d_2 {
        val startY = this.startY
        val endY = this.endY
        return ResizeCoroutine(mapView, androidContext, padding, onReady, startY, endY, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ri.z_2?, o1 as Uh.d_2?) as ResizeCoroutine).invokeSuspend(Ph.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = Vh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val unit = Ph.z_2.a
        val mv = this.mapView
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            app.home.Z_2.c(o)
        } else {
            app.home.Z_2.c(o)
            // A null map view ends the block before either height state is read or onReady is
            // touched.
            if (mv == null) {
                return unit
            }
            val startValue = (startY as E0.k0_2).f()
            // With f() values of 120 for startY and 300 for endY, the second argument of p is 420,
            // while the first and third both get the 8 dp value.
            val finalPadding = (endY as E0.k0_2).f() + startValue
            val sidePadding = RideEndMapper.dpToPx(8.0f, androidContext).toInt()
            mv.p(sidePadding, finalPadding, sidePadding, padding)
            this.label = 1
            if (ri.B_2.m(200L, this) === suspended) {
                return suspended
            }
        }
        // This is exact float equality, so 15.0f or any other value fails and onReady is skipped;
        // onReady is asserted non-null only when the match succeeds.
        if (mv!!.d().b == 14.999987f) {
            onReady!!.invoke()
        }
        return unit
    }
}

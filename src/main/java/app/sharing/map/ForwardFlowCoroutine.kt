/*
 * Forwards every value of the source's vehicleFlow to onEvent through an EventCollector built with
 * 4, and finishes only when that collect call returns. label moves to 1 before collect, so a
 * resume after suspension returns at once without collecting a second time.
 */
package app.sharing.map

import app.sharing.collect.EventCollector

/** Collects the vehicle flow of [source] and forwards each value to [onEvent]. */
class ForwardFlowCoroutine(
    @JvmField val source: MapViewModel?,
    @JvmField val onEvent: Function1<*, *>?,
    completion: Uh.d_2?,
) : Wh.i_2(2, completion), fi.d_2 {
    @JvmField var label: Int = 0

    /**
     * The receiver argument is dropped, and each run builds a new instance that starts at label 0.
     */
    override fun create(o: Any?, completion: Uh.d_2?): Uh.d_2 {
        return ForwardFlowCoroutine(source, onEvent, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ri.z_2?, o1 as Uh.d_2?) as ForwardFlowCoroutine).invokeSuspend(Ph.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = Vh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            app.home.Z_2.c(o)
        } else {
            app.home.Z_2.c(o)
            val source = this.source
            val collector = EventCollector(onEvent, 4)
            this.label = 1
            if (source!!.vehicleFlow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Ph.z_2.a
    }
}

/*
 * Sets a Compose mutable state to true once ri.B_2.m(100L, this) returns or the run resumes. label
 * becomes 1 before that call, so the resumed pass goes straight to the assignment.
 */
package app.sharing.map

/** Waits 100 ms, then sets [visible] to true. */
class ShowAfterDelayCoroutine(
    @JvmField val visible: androidx.compose.runtime.MutableState<Any?>?,
    completion: Uh.d_2?,
) : Wh.i_2(2, completion), fi.d_2 {
    @JvmField var label: Int = 0

    override fun create(o: Any?, completion: Uh.d_2?): Uh.d_2 {
        return ShowAfterDelayCoroutine(visible, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ri.z_2?, o1 as Uh.d_2?) as ShowAfterDelayCoroutine).invokeSuspend(Ph.z_2.a)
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
            this.label = 1
            if (ri.B_2.m(100L, this) === suspended) {
                return suspended
            }
        }
        val shown = true
        // visible is asserted non-null only here, after the wait; composables that read this
        // MutableState see the new value when they next recompose.
        visible!!.setValue(shown)
        return Ph.z_2.a
    }
}

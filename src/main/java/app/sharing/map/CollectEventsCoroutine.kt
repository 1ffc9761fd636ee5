/*
 * Runs one pass over the owner's intent store: it calls onResumeCheck with the receiver kept by
 * create, wraps store.state in StateFilter with 9, and waits on it through ui.C_2.t. Only then
 * does it launch SendEventCoroutine from a scope taken from the owner. The label field carries
 * progress across suspension, so a resumed pass with label 1 goes straight to the launch.
 */
package app.sharing.map

import app.sharing.flow.StateFilter

/**
 * Starts the intent store in the launching scope, suspends until its filtered state emits,
 * then launches [SendEventCoroutine] in the view model scope.
 */
class CollectEventsCoroutine(
    @JvmField val owner: SharingViewModel?,
    completion: Uh.d_2?,
) : Wh.i_2(2, completion), fi.d_2 {
    @JvmField var label: Int = 0
    /**
     * Set only by create and read only on the first pass, where it is cast to ri.z_2.
     */
    @JvmField var scope: Any? = null

    override fun create(o: Any?, completion: Uh.d_2?): Uh.d_2 {
        val coroutine = CollectEventsCoroutine(owner, completion)
        coroutine.scope = o
        return coroutine
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ri.z_2?, o1 as Uh.d_2?) as CollectEventsCoroutine).invokeSuspend(Ph.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = Vh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val owner = this.owner
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            app.home.Z_2.c(o)
        } else {
            app.home.Z_2.c(o)
            val scope = this.scope as ri.z_2?
            val store = owner!!.intentStore
            store.onResumeCheck(scope)
            val state = store.state
            val filtered = StateFilter(state, 9)
            // Set before the wait so that a resume skips the store calls and does not repeat
            // onResumeCheck.
            this.label = 1
            if (ui.C_2.t(filtered, this) === suspended) {
                return suspended
            }
        }
        ri.B_2.A(androidx.lifecycle.v0_2.i(owner), null, 0, SendEventCoroutine(owner, null), 3)
        return Ph.z_2.a
    }
}

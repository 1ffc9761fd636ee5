/*
 * Sends ActionEvent.Refresh into the owner's actionChannel once per run. label is set to 1 before
 * send, so a resume after a suspended send returns without sending again.
 */
package app.sharing.map

/** Sends [ActionEvent.Refresh] to the view model's action channel. */
class SendEventCoroutine(
    @JvmField val owner: SharingViewModel?,
    completion: Uh.d_2?,
) : Wh.i_2(2, completion), fi.d_2 {
    @JvmField var label: Int = 0

    /**
     * Each invocation gets a fresh instance whose label starts at 0.
     */
    override fun create(o: Any?, completion: Uh.d_2?): Uh.d_2 {
        return SendEventCoroutine(owner, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ri.z_2?, o1 as Uh.d_2?) as SendEventCoroutine).invokeSuspend(Ph.z_2.a)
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
            // owner is asserted non-null, so a null owner throws on the first pass before anything
            // is sent.
            val channel = owner!!.actionChannel
            val event = ActionEvent.Refresh
            this.label = 1
            if (channel.send(event, this) === suspended) {
                return suspended
            }
        }
        return Ph.z_2.a
    }
}

/*
 * Runs as a two-argument suspend function object: invoke builds a fresh instance with create,
 * reusing the same sheet, and starts it with Ph.z_2.a.
 */
package unnamed

import B0.E4_2

import Ph.z_2

import app.home.Z_2

// Suspend lambda that awaits a single suspending call on the given sheet state.
@Suppress("UNCHECKED_CAST")
class SuspendCallThreeCoroutine(@JvmField val sheet: E4_2, completion: Uh.d_2<Any?>?) : Wh.i_2(2, completion), fi.d_2<Any?, Any?, Any?> {
    /**
     * Is 0 before the first run and 1 once sheet.c has been called; any other value makes
     * invokeSuspend throw.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Uh.d_2<*>): Uh.d_2<z_2> {
        return SuspendCallThreeCoroutine(sheet, completion as Uh.d_2<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as ri.z_2?, continuation as Uh.d_2<*>) as SuspendCallThreeCoroutine).invokeSuspend(z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Vh.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Z_2.c(result)
        } else {
            Z_2.c(result)
            this.label = 1
            // If sheet.c suspends, the suspended marker is returned, and a later resume re-enters
            // with label 1, passes the result to Z_2.c and returns Ph.z_2.a.
            if (sheet.c(this) === suspended) {
                return suspended
            }
        }
        return z_2.a
    }
}

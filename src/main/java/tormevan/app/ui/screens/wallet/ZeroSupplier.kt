/*
 * Function object whose invocation returns the result of lb_2.r(0).
 */
package tormevan.app.ui.screens.wallet

import vc.lb_2

object ZeroSupplier : () -> Any {
    override fun invoke(): Any = lb_2.r(0)
}

/*
 * Function object whose invocation returns the result of lb_2.r(-1).
 */
package tormevan.app.ui.screens.wallet

import vc.lb_2

object NegativeOneSupplier : () -> Any {
    override fun invoke(): Any = lb_2.r(-1)
}

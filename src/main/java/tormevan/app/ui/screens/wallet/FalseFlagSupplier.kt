/*
 * Function object whose invocation returns the result of a_2.z(false).
 */
package tormevan.app.ui.screens.wallet

import c1.a_2

object FalseFlagSupplier : () -> Any {
    override fun invoke(): Any = a_2.z(false)
}

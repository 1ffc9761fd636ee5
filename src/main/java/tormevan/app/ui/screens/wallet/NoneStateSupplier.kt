/*
 * Function object whose invocation returns a_2.z applied to WalletViewModel.Dialog.None.
 */
package tormevan.app.ui.screens.wallet

import c1.a_2

object NoneStateSupplier : () -> Any {
    override fun invoke(): Any = a_2.z(WalletViewModel.Dialog.None)
}

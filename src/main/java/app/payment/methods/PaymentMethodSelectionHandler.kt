/*
 * Handles a picker result from the STRIPE provider. A result with a token goes to setStripeToken.
 * Without a token, the saved paymentMethodJson is decoded into an AddPaymentMethod, and its type
 * picks the next step. Card and Bancontact advance the current action and start their setup,
 * calling onPaymentSucceeded when done. Google Pay sends the selection id as a token request.
 * iDEAL opens a bank selection screen or, with no dialog, clears the action.
 */
package app.payment.methods

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.LoginNavigation
import json.ArgumentDecoder
import json.DecoderConfig
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.selection.SelectionArgs
import tormevan.app.ui.screens.selection.SelectionItem
import tormevan.rider.data.payment.AddPaymentMethod
import selection.SelectionResult

suspend fun LocationSource.handleSelection(selection: SelectionResult, handle: SavedStateHandle): Boolean {
  // Results from other providers are ignored, and every path returns true.
  if (selection.provider == "STRIPE") {
    val result = selection.token
    if (result == null) {
      val current = paymentMethodJson
      // The cast throws if the JSON does not decode to an AddPaymentMethod.
      val decoded = ArgumentDecoder(DecoderConfig(0))
        .adapter(AddPaymentMethod::class.java)
        .decode(current) as AddPaymentMethod
      val box = decoded.type
      when (box) {
        "ADD_CARD" -> {
          Snapshot.withMutableSnapshot {
            setCurrentAction(
              LocationSource
                .nextAction(currentAction())
            )
          }
          cardSetup.begin(viewModelScope, decoded.id, effects) { onPaymentSucceeded() }
        }
        "GOOGLE_PAY" -> {
          // Launched rather than awaited, so a suspended channel send does not hold up this
          // handler.
          viewModelScope
            .launch {
              sendPaymentToken(selection)
            }
        }
        "ADD_BANCONTACT" -> {
          Snapshot.withMutableSnapshot {
            setCurrentAction(
              LocationSource
                .nextAction(currentAction())
            )
          }
          bancontactSetup.start(viewModelScope, decoded.id, effects) { onPaymentSucceeded() }
        }
        "ADD_IDEAL" -> {
          val dialog = decoded.selectionDialog
          if (dialog != null) {
            Snapshot.withMutableSnapshot {
              // Stored so submitIdeal can load the source for this method once a bank is picked.
              idealMethodId = decoded.id
            }
            navigator.navigate(
              LoginNavigation.selectionScreen(
                SelectionArgs(
                  title = dialog.title,
                  items = dialog.items.map { dialogItem ->
                    SelectionItem(
                      key = dialogItem.key,
                      value = dialogItem.value
                    )
                  }
                )
              )
            )
          } else {
            // With no bank list to offer, the pending action is cleared instead of advanced.
            Snapshot.withMutableSnapshot {
              setCurrentAction("")
            }
          }
        }
        else -> Unit
      }
    } else setStripeToken(result)
  }
  return true
}

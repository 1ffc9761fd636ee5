package promo

import promodialog.DialogState

/** The promo code screen's state: whether a code is being redeemed, and the dialog it shows. */
data class PromoCodeUiState(@JvmField val loading: Boolean = false, @JvmField val dialog: DialogState = DialogState())

/*
 * Holds one payment option as a sheet shows it: two codes, a display name, an icon given as a
 * resource plus optional light and dark theme URLs, an optional subtitle and promo badge, and a
 * click callback. As a data class, its equality, hashing and copy cover every field, including the
 * onClick lambda.
 */
package app.dispatch4

import app.text.PaymentSheetConfig
import app.text.ResourceText

/**
 * Lambdas compare by identity, so two entries that differ only in their callbacks are not equal.
 */
data class DisplayablePaymentMethod(
    val code:                String,
    val syntheticCode:       String,
    val displayName:         PaymentSheetConfig,
    val iconResource:        Int,
    val lightThemeIconUrl:   String?,
    val darkThemeIconUrl:    String?,
    val iconRequiresTinting: Boolean,
    val subtitle:            PaymentSheetConfig?,
    val promoBadge:          String?,
    val onClick:             () -> Unit,
) {
    /** Uses the code as the synthetic code and leaves the icon URLs, tinting and promo badge unset. */
    constructor(
        code:         String,
        displayName:  ResourceText,
        iconResource: Int,
        subtitle:     ResourceText,
        onClick:      () -> Unit,
    ) : this(
        code                = code,
        syntheticCode       = code,
        displayName         = displayName,
        iconResource        = iconResource,
        lightThemeIconUrl   = null,
        darkThemeIconUrl    = null,
        iconRequiresTinting = false,
        subtitle            = subtitle,
        promoBadge          = null,
        onClick             = onClick,
    )
}

package tormevan.core.ui.screens.apierror

import tormevan.core.data.DialogIcon

/**
 * What a screen asks of the API error dialog (apiErrorRoute): the fields of [ApiErrorDialogArgs],
 * under the same JSON keys (the dialog reads them back as those), and the second button's own text.
 */
data class DialogArgs(
    val message: String? = null,
    val messageLocalizationKey: String? = null,
    val icon: DialogIcon? = null,
    val title: String? = null,
    val titleLocalizationKey: String? = null,
    val buttonText: String? = null,
    val buttonLocalizationKey: String? = null,
    val resultCode: String? = null,
    val dismissible: Boolean = false,
    val negativeButtonLocalizationKey: String? = null,
    val fallbackToDefaultIcon: Boolean = true,
    val negativeButtonText: String? = null,
)

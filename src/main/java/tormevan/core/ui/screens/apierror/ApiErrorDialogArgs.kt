/*
 * Holds the optional fields of an API error dialog; Moshi builds it through a generated adapter,
 * and fields absent from the JSON keep these defaults, with dismissible false and
 * fallbackToDefaultIcon true.
 */
package tormevan.core.ui.screens.apierror

import com.squareup.moshi.JsonClass
import tormevan.core.data.DialogIcon

@JsonClass(generateAdapter = true)
data class ApiErrorDialogArgs(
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
)

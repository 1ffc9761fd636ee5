/*
 * Navigation event carrying the arguments and navigation options for the API error dialog.
 */
package app.registration

import androidx.navigation.NavOptions
import tormevan.core.ui.screens.apierror.DialogArgs

public data class NavigateToApiErrorDialog(
    @JvmField public val args: DialogArgs,
    @JvmField public val navOptions: NavOptions
) : NavigationEvent

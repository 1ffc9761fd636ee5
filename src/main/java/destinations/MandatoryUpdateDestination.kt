package destinations

import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import navigation.NavigationCommand
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs

private val argsAdapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    .adapter(MandatoryUpdateDialogArgs::class.java)

/** Opens the mandatory update dialog with [args], passed as encoded JSON in the route. */
fun mandatoryUpdateRoute(args: MandatoryUpdateDialogArgs): NavigationCommand =
    NavigationCommand.ToRoute("mandatoryUpdateRoute/" + Uri.encode(argsAdapter.toJson(args)))

package routes

import java.net.URLEncoder
import navigation.NavigationCommand
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgsJsonAdapter

/** Opens the location dialog of the graph's locationMandatoryRoute with its arguments (JSON, URL-encoded). */
fun locationMandatoryRoute(args: LocationMandatoryArgs): NavigationCommand {
    val json = LocationMandatoryArgsJsonAdapter(com.squareup.moshi.Moshi.Builder().build()).toJson(args)
    return NavigationCommand.ToRoute("locationMandatoryRoute/" + URLEncoder.encode(json, "utf-8"))
}

package errors

import com.squareup.moshi.Moshi
import destinations.routeWithArgs
import navigation.NavigationCommand
import retrofit2.HttpException
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs

/**
 * The message of a failed request: the "error" of a refused request's JSON body ({"error": "..."}),
 * else the failure's own message.
 */
fun errorMessage(error: Throwable): String? {
    if (error is HttpException) {
        val body = try {
            error.response()?.errorBody()?.string()
        } catch (e: java.io.IOException) {
            null
        }
        val parsed = body?.let {
            try {
                Moshi.Builder().build().adapter(Map::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        return parsed?.get("error") as? String ?: error.message()
    }
    return error.message
}

/** The app's API error dialog for [error]. */
fun apiErrorDestination(error: Throwable): NavigationCommand =
    routeWithArgs("apiErrorRoute/{argumentPlaceholder}", ApiErrorDialogArgs::class.java,
        ApiErrorDialogArgs(message = errorMessage(error), dismissible = true))

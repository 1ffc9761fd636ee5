package app.payment2

import androidx.navigation.NavOptions
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import navigation.Destination
import tormevan.app.ui.screens.rateride.RateRideArgs

/** A poller's answers as the screens follow them: each change once. */
fun <T> toFlow(state: Flow<T>): Flow<T> = state.distinctUntilChanged()

/** The rate-ride screen for [args]. */
fun rateRideDestination(args: RateRideArgs, options: NavOptions?): Destination {
    val json = Moshi.Builder().build().adapter(RateRideArgs::class.java).toJson(args)
    return Destination("rateRideRoute/" + URLEncoder.encode(json, "utf-8"), options, null)
}

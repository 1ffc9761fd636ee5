/*
 * Bundles many unrelated one-argument lambdas into a single Function1, with the body chosen by the
 * kind passed at construction. invoke casts its argument to the type the chosen branch expects. It
 * then returns Unit, unwraps or formats a value, configures a route builder in place, or forwards
 * to a helper and returns that helper's result.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import Y.a
import l4.a
import io.intercom.android.sdk.api.ErrorStringExtractorKt
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt
import io.intercom.android.sdk.m5.navigation.IntercomTransitionsKt
import tormevan.rider.data.taxi.ScheduledDate
import tormevan.rider.data.taxi.ScheduledTime

/** Single-argument callback whose behaviour is selected by [kind]. */
class DispatchFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores notifier entirely and fixes kind to 1, whose branch returns Unit without using its
     * argument.
     */
    constructor(notifier: Notifier) : this(1)

    /**
     * Each branch casts with as, so an argument of the wrong type throws ClassCastException; any
     * kind outside 0 to 28 reaches the else branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        // Kinds 2, 8, 9 and 12 mutate the l4.E_2 in place and return Unit; 8 and 9 are identical,
        // and unlike 2 they first set b to true.
        2 -> {
            val builder = o as l4.E_2
            builder.c("taxiSplashRoute")
            builder.b(-1)
            builder.e = true
            builder.f = false
            Unit
        }
        // The argument is ignored and the result of the helper call is returned.
        3 -> Y.I_2.e(Z.e_2.t(200, 0, null, 6), 0.0f, 2)
        4 -> (o as ScheduledDate).value
        5 -> (o as ScheduledTime).value
        6 -> Qh.n_2.M(o as List<*>)
        // Formats the pair as key=value, so Pair("a", 1) gives "a=1" and a null component prints
        // as null.
        7 -> {
            val pair = o as Pair<*, *>
            "${pair.first}=${pair.second}"
        }
        8 -> {
            val builder = o as l4.E_2
            builder.b = true
            builder.c("insufficientFundsRoute/{argumentPlaceholder}")
            builder.b(-1)
            builder.e = true
            builder.f = false
            Unit
        }
        9 -> {
            val builder = o as l4.E_2
            builder.b = true
            builder.c("insufficientFundsRoute/{argumentPlaceholder}")
            builder.b(-1)
            builder.e = true
            builder.f = false
            Unit
        }
        // Kinds 10 and 17 make the same call, as do kinds 11 and 18.
        10 -> x8.l7_2.c(o as Y.l, 2)
        11 -> x8.l7_2.d(o as Y.l, 3)
        12 -> {
            val builder = o as l4.E_2
            builder.b = true
            builder.c("legalDocsRoute")
            builder.b(-1)
            builder.e = true
            builder.f = false
            Unit
        }
        13 -> {
            val scope = o as Y.l
            // No transition when the destination asks for a horizontal slide
            if (((scope as Y.r_2).a() as l4.k_2).a().a("slideHorizontallyKey") == true) null else x8.l7_2.c(scope, 2)
        }
        // Mirrors kind 13 with d and 3; the == true test lets a missing or null flag fall through
        // to the transition instead of returning null.
        14 -> {
            val scope = o as Y.l
            if (((scope as Y.r_2).a() as l4.k_2).a().a("slideHorizontallyKey") == true) null else x8.l7_2.d(scope, 3)
        }
        15 -> Unit
        // Only builds the Intent for this app's system details settings page; starting it is left
        // to the caller.
        16 -> {
            val context = o as Context
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context.packageName)
            )
        }
        17 -> x8.l7_2.c(o as Y.l, 2)
        18 -> x8.l7_2.d(o as Y.l, 3)
        19 -> ErrorStringExtractorKt.a(o as com.google.gson.r_2)
        20 -> KotlinXConvertorFactory.a(o as Hi.h_2)
        21 -> ConversationDestinationKt.f(o as Y.l)
        22 -> ConversationDestinationKt.c(o as Y.l)
        23 -> ConversationDestinationKt.a(o as Y.l)
        24 -> ConversationDestinationKt.d(o as Y.l)
        25 -> HelpCenterDestinationKt.d(o as Y.l)
        26 -> HelpCenterDestinationKt.b(o as Y.l)
        27 -> HelpCenterDestinationKt.c(o as Y.l)
        28 -> HelpCenterDestinationKt.a(o as Y.l)
        else -> IntercomTransitionsKt.b(o as Y.l)
    }
}

/*
 * Tests that RouteFormatter opens the taxi request route with its arguments, using a real
 * NavHostController with a two-destination graph. The arguments must survive navigation's own
 * decoding plus one more decode by the screen, and a second navigate with singleTop options must
 * not stack a second entry.
 */
package app.payment2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tormevan.rider.feature.support.SupportArgs

@RunWith(RobolectricTestRunner::class)
class RouteFormatterTest {

    @Test
    fun theTaxiRequestStepOpensTheRequestRouteOnceWithItsArguments() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        // A ComposeNavigator must be registered before a graph of composable destinations can be
        // set.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "start") {
            composable("start") {}
            composable("taxiRequestRideRoute/{argumentPlaceholder}") {}
        }
        // The space, the plus sign and the percent sign in the text exercise the route's encoding.
        val args = SupportArgs("to the station + 5%", null, 2)
        val singleTop = NavOptions.Builder().setLaunchSingleTop(true).build()
        RouteFormatter.navigate(nav, args, singleTop)
        // The call is repeated so the singleTop option can be checked.
        RouteFormatter.navigate(nav, args, singleTop)

        val entry = nav.currentBackStackEntry!!
        assertEquals("taxiRequestRideRoute/{argumentPlaceholder}", entry.destination.route)
        // Navigation decodes the path segment; the screen decodes its arguments once more.
        val json = URLDecoder.decode(entry.arguments!!.getString("argumentPlaceholder"), "utf-8")
        assertEquals(args, ArgumentDecoder(DecoderConfig(0)).forClass(SupportArgs::class.java).decode(json))
        // Entries without a route are left out of the count, which leaves the start entry and
        // exactly one request entry.
        assertEquals(2, nav.currentBackStack.value.count { it.destination.route != null })
    }
}

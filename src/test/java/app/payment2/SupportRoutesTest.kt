/*
 * Tests that the support route built by SupportRoutes carries its arguments through two URL
 * decodings and asks to launch single top without restoring state.
 */
package app.payment2

import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tormevan.rider.feature.support.SupportArgs

class SupportRoutesTest {

    @Test
    fun theSupportRouteCarriesItsArgumentsThroughBothDecodingsAndOpensOnce() {
        val args = SupportArgs("ride+end 100%", "Scooter", 7)
        // "ride+end 100%" contains characters that would change under a single missing or extra
        // decode.
        val request = SupportRoutes.buildSupportRoute(args)
        assertTrue(request.route.startsWith("supportRoute/"))
        // The graph decodes the path segment once; the screen decodes the arguments once more.
        val segment = request.route.removePrefix("supportRoute/")
        // Two decodes are needed: one stands for the graph's decoding of the path segment and one
        // for the screen's.
        val json = URLDecoder.decode(URLDecoder.decode(segment, "utf-8"), "utf-8")
        assertEquals(args, ArgumentDecoder(DecoderConfig(0)).forClass(SupportArgs::class.java).decode(json))
        assertTrue(request.navOptions!!.shouldLaunchSingleTop())
        // State is not restored when the route opens.
        assertFalse(request.navOptions!!.shouldRestoreState())
    }
}

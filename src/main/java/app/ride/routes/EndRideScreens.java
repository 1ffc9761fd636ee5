/*
 * Builds the end-ride screen in Compose and the request that navigates to it. EndRideScreen turns
 * each argument's change state into bit masks, bypasses its body when nothing changed, and
 * otherwise remembers whether there are more than two items and passes every argument to a
 * PlaceItemContent shown inside ScreenContainers.ScreenContainer. endRideRoute serializes
 * EndRideArgs into an "endRideRoute/{argumentPlaceholder}" route and wraps it with navigation
 * options in a RideEndRequest.
 */
package app.ride.routes;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.endride.EndRideArgs;

import app.intercom.compose.ScreenController;
import app.localization.StringResolver;
import app.navigation.RideEndRequest;
import app.places.ui.EndRideScreenRecomposer;
import app.places.ui.PlaceItemContent;
import app.places.ui.PlaceListItem;

public abstract class EndRideScreens {
    public static final void EndRideScreen(StringResolver stringResolver, ScreenController focusRequester, PlaceListItem placeInfo, Function1 onSearchTextChange, int focusedItemIndex, fi.a_2 onRetrySelected, fi.a_2 onSearchAddressSelected, int selectedStartCrossLocation, int itemCount, fi.a_2 onRemovePlace, boolean isTablet, androidx.compose.runtime.Composer composerArg, int changed) {
        E0.q_2 composer = (E0.q_2) composerArg;
        composer.a0(1559596702);
        int dirty;
        // Each parameter owns a 3-bit slot of changed, the first under mask 6, then 0x30, 0x180
        // and so on; a slot the caller left at zero is filled here with its higher code (4, 32,
        // 256...) or its lower code (2, 16, 128...), depending on the composer check.
        if ((changed & 6) == 0) {
            dirty = (composer.i(stringResolver) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(focusRequester) : composer.i(focusRequester)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(placeInfo) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onSearchTextChange) ? 2048 : 1024;
        }
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | (composer.e(focusedItemIndex) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty1 |= composer.i(onRetrySelected) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty1 |= composer.i(onSearchAddressSelected) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty1 |= composer.e(selectedStartCrossLocation) ? 67108864 : 33554432;
        }
        int dirty2 = (changed & 0x30000000) == 0 ? dirty1 | (composer.e(itemCount) ? 536870912 : 268435456) : dirty1;
        int dirtyExtra = (composer.i(onRemovePlace) ? 4 : 2) | (composer.h(isTablet) ? 32 : 16);
        // onRemovePlace and isTablet get no slot in changed, so they are checked every time into
        // dirtyExtra. The body is bypassed only when every slot of dirty2 and both codes in
        // dirtyExtra are the lower code and composer.C() agrees; 0x12492493 tests bit 0 plus the
        // lower bit of each slot.
        if ((dirty2 & 0x12492493) == 306783378 && (dirtyExtra & 0x13) == 18 && composer.C()) {
            composer.S();
        } else {
            composer.Y(5004770);
            // The remembered flag is recomputed when the itemCount slot holds its higher code
            // 0x20000000 or nothing is stored yet; for example, itemCount 3 stores true and
            // itemCount 2 stores false.
            boolean invalid = (dirty2 & 0x70000000) == 536870912;
            Object remembered = composer.M();
            if (invalid || remembered == E0.l.a) {
                remembered = itemCount > 2;
                composer.j0(remembered);
            }
            boolean booleanValue = (Boolean) remembered;
            composer.p(false);
            // The final mask moves the focusRequester slot (0x30, shifted right by 3) and the
            // selectedStartCrossLocation slot (0x6000000, shifted right by 21) into the callee's
            // first two slots, and adds the fixed bits 0xc08.
            ScreenContainers.ScreenContainer(focusRequester, selectedStartCrossLocation, null,
                    M0.e_2.d(518878034, new PlaceItemContent(booleanValue, selectedStartCrossLocation, itemCount, stringResolver, onRemovePlace, placeInfo, onSearchTextChange, focusRequester, focusedItemIndex, onSearchAddressSelected, onRetrySelected, isTablet),
                    composer), composer, dirty2 >> 3 & 0xe | 0xc08 | dirty2 >> 21 & 0x70);
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new EndRideScreenRecomposer(stringResolver, focusRequester, placeInfo, onSearchTextChange, focusedItemIndex, onRetrySelected, onSearchAddressSelected, selectedStartCrossLocation, itemCount, onRemovePlace, isTablet, changed);
        }
    }

    public static final RideEndRequest endRideRoute(EndRideArgs endRideArgs) {
        try {
            Cd.A_2 builder = new Cd.A_2(0);
            // The serialized args pass through oi.v_2.q with "%"/"%25" and then with "+"/"%2B"
            // before URLEncoder.encode with utf-8. The result takes the place of the placeholder
            // in the route.
            String route = oi.v_2.q("endRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(oi.v_2.q(oi.v_2.q(new Cd.D_2(builder).a(EndRideArgs.class).d(endRideArgs), "%", "%25", false),
                    "+", "%2B", false), "utf-8"), false);
            l4.C_2 navOptionsBuilder = new l4.C_2();
            navOptionsBuilder.a = true;
            navOptionsBuilder.b = false;
            navOptionsBuilder.b(-1, false, false);
            l4.D_2 navOptions = navOptionsBuilder.a();
            return new RideEndRequest(route, navOptions, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

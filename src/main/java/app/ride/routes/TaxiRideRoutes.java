/*
 * Provides a selectable option row and a helper that navigates to the taxi ride screen.
 * SelectableOption records each argument's change state and bypasses its body when nothing
 * changed. Otherwise it builds an indicator, a label and a remembered TitleSetter, which feed a
 * wrapped modifier passed to OptionRows.OptionRow. taxiRideRoute serializes TaxiRideArgs into a
 * "taxiRideRoute/{argumentPlaceholder}" route in the same way as endRideRoute and navigates at
 * once through l4.A_2.f.
 */
package app.ride.routes;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.home.taxi.ride.TaxiRideArgs;

import app.intercom.compose.SelectableOptionRecomposer;
import app.otp.SelectionIndicatorContent;
import app.payment2.CardFormHelpers;
import app.promo.ContentLambda;
import app.ui.TitleSetter;

public abstract class TaxiRideRoutes {
    public static final void SelectableOption(Q0.r_2 modifier, String stringResource, boolean selected, String label, boolean enabled, Function1 onSelect, androidx.compose.runtime.Composer composerArg, int changed, int defaults) {
        E0.q_2 composer = (E0.q_2) composerArg;
        composer.a0(1416537179);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks stringResource as left at its default. Its slot is then forced
        // to 0x30, and the body uses "" as the tag.
        int i2 = defaults & 2;
        if (i2 != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(stringResource) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSelect) ? 131072 : 65536;
        }
        String optionTag;
        // 0x12493 tests bit 0 and the lower bit of all six slots. When the body is skipped,
        // optionTag keeps the argument, so the scope receives it as passed.
        if ((0x12493 & dirty) == 74898 && composer.C()) {
            composer.S();
            optionTag = stringResource;
        } else {
            if (i2 != 0) {
                optionTag = "";
            } else {
                optionTag = stringResource;
            }
            // The text comes from one of two string resources, chosen by selected.
            String string = CardFormHelpers.stringResource(composer, selected ? 2132017977 : 2132017959);
            M0.d_2 indicatorContent = M0.e_2.d(-1147868861, new SelectionIndicatorContent(selected, enabled), composer);
            M0.d_2 labelContent = M0.e_2.d(-893479454, new ContentLambda(label, 15), composer);
            composer.Y(-1271028331);
            // The TitleSetter is rebuilt when the stringResource slot holds its higher code 32,
            // when composer.g(string) is true, or when nothing is stored yet; otherwise the stored
            // one is reused.
            boolean invalid = (dirty & 0x70) == 32 | composer.g(string);
            Object remembered = composer.M();
            if (invalid || remembered == E0.l.a) {
                remembered = new TitleSetter(optionTag, string, 1);
                composer.j0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.p(false);
            // The caller's modifier is wrapped in this order: by x1.m_2.a with the TitleSetter,
            // then by Q0.a_2.a with a selection d_2 built from selected, enabled, role and
            // onSelect, then by d_2.e with 1.0F.
            Q0.r_2 semanticsModifier = x1.m_2.a(modifier, false, function1);
            x1.h_2 role = new x1.h_2(1);
            OptionRows.OptionRow(54, composer, indicatorContent, labelContent,
                    androidx.compose.foundation.layout.d_2.e(Q0.a_2.a(semanticsModifier,
                    new androidx.compose.foundation.selection.d_2(selected, enabled, role, onSelect)), 1.0F));
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.t();
        if (scope != null) {
            // The scope gets the original changed and defaults masks, not dirty, so the default
            // handling is applied again from the same input.
            scope.d = new SelectableOptionRecomposer(modifier, optionTag, selected, label, enabled, onSelect, changed, defaults);
        }
    }

    public static final void taxiRideRoute(l4.A_2 navController, TaxiRideArgs taxiRideArgs, l4.D_2 navOptions) {
        try {
            Cd.A_2 builder = new Cd.A_2(0);
            l4.A_2.f(navController,
                    oi.v_2.q("taxiRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(oi.v_2.q(oi.v_2.q(new Cd.D_2(builder).a(TaxiRideArgs.class).d(taxiRideArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false), navOptions, 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

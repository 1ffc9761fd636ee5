/*
 * Holds one string and, on invoke, passes it to one of seventeen targets chosen by kind. Kind 2 is
 * not a composable call: it receives an androidx.lifecycle.K_2 and a BankState, stores the string
 * as the state's title, and launches a block in the view-model scope obtained from that state.
 * Every other kind treats the first argument as the Composer, unboxes the second as an Integer
 * without using it, then calls one render function with the string and a fixed
 * ComposerKt.changedFlags value. Every kind returns Unit.
 */
package app.intercom.ui;

import androidx.lifecycle.v0_2;

import com.stripe.android.view.CardMultilineWidget;

import app.bank.BankState;
import app.bank.LaunchBlock;

import app.payment2.PaymentRow;
import app.payment2.PaymentSummary;
import app.payment2.QuestionnaireNavigator;

import app.ride.routes.RideDetails;
import app.ride.routes.RideFields;
import app.ride.routes.RideInfo;
import app.ride.routes.RideScreens;

import app.home.HomeKt;
import app.home.HomeSections;
import app.home.LocationContent;
import app.home.SubscriptionUiHelpers;

import app.reflect.DispatchQueue;

import viewmodel.ViewModelScope;

import concurrency.CoroutineLauncher;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

import functions.EffectBlock;

import unnamed.SectionBlock;

public final class StringDispatchFunction implements EffectBlock {
    /**
     * Values 0 to 15 pick a branch; anything else renders PaymentRow.
     */
    public final int kind;
    public final String text;

    public StringDispatchFunction(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Convenience form for the BankState variant: kind is always 2.
     */
    public StringDispatchFunction(String text) {
        this.kind = 2;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value, Object changeFlags) {
        // Kind 2 reads its arguments differently from every other kind, so callers must pass a K_2
        // and a BankState rather than a Composer and boxed flags.
        switch (this.kind) {
            case 0:
                // In the composable kinds, a second argument that is not an Integer throws on this
                // cast even though its value is then discarded.
                Composer composer = (Composer) value;
                ((Integer) changeFlags).intValue();

                // The incoming flags are never forwarded; each call builds its own value from a
                // constant.
                TextContent.Text(
                    this.text,
                    composer,
                    ComposerKt.changedFlags(1)
                );

                break;
            case 1:
                Composer firstUxComposer = (Composer) value;
                ((Integer) changeFlags).intValue();
                RideScreens.Render(
                    this.text,
                    firstUxComposer,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 2:
                androidx.lifecycle.K_2 scope =
                    (androidx.lifecycle.K_2) value;
                // Here the second argument is the state object, not change flags.
                BankState state = (BankState) changeFlags;
    
    
                DispatchQueue[] PLACEHOLDERS = CardMultilineWidget.C;
    
                // The title is set before the scope is fetched and the block is launched.
                state.title = this.text;
    
                ViewModelScope vmScope =
                    v0_2.i(state);
                LaunchBlock block =
                    new LaunchBlock(
                        state,
                        null
                );
                // Runs LaunchBlock(state, null) in the scope fetched from the state, using the
                // state's own launchContext.
                CoroutineLauncher.launch(
                    vmScope,
                    state.launchContext,
                    0,
                    block,
                    2
                );
                break;
            case 3:
                Composer composerA = (Composer) value;
                ((Integer) changeFlags).intValue();

                RideDetails.Details(
                    this.text,
                    composerA,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 4:
                Composer composerB = (Composer) value;
                ((Integer) changeFlags).intValue();

                // Kinds 4, 9 and 12 pass changedFlags(7) to their targets; every other composable
                // kind passes changedFlags(1).
                SectionBlock.Render(
                    this.text,
                    composerB,
                    ComposerKt.changedFlags(7)
                );
                break;
            case 5:
                Composer composerC = (Composer) value;
                ((Integer) changeFlags).intValue();

                // Kinds 5 to 8 call four different RideFields functions with the same text and
                // flags.
                RideFields.Header(
                    this.text,
                    composerC,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 6:
                Composer composerD = (Composer) value;
                ((Integer) changeFlags).intValue();

                RideFields.Title(
                    this.text,
                    composerD,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 7:
                Composer composerE = (Composer) value;
                ((Integer) changeFlags).intValue();

                RideFields.Subtitle(
                    this.text,
                    composerE,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 8:
                Composer composerF = (Composer) value;
                ((Integer) changeFlags).intValue();

                RideFields.Body(
                    this.text,
                    composerF,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 9:
                Composer composerG = (Composer) value;
                ((Integer) changeFlags).intValue();

                RideInfo.Render(
                    this.text,
                    composerG,
                    ComposerKt.changedFlags(7)
                );
                break;
            case 10:
                Composer composerH = (Composer) value;
                ((Integer) changeFlags).intValue();

                LocationContent.Render(
                    this.text,
                    composerH,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 11:
                Composer composerI = (Composer) value;
                ((Integer) changeFlags).intValue();

                // Kind 11 hands the text to HomeKt.ShowToast rather than to a Render method.
                HomeKt.ShowToast(
                    this.text,
                    composerI,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 12:
                Composer composerJ = (Composer) value;
                ((Integer) changeFlags).intValue();

                HomeSections.Render(
                    this.text,
                    composerJ,
                    ComposerKt.changedFlags(7)
                );
                break;
            case 13:
                Composer composerK = (Composer) value;
                ((Integer) changeFlags).intValue();

                SubscriptionUiHelpers.SectionTitle(
                    this.text,
                    composerK,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 14:
                Composer composerL = (Composer) value;
                ((Integer) changeFlags).intValue();

                QuestionnaireNavigator.Render(
                    this.text,
                    composerL,
                    ComposerKt.changedFlags(1)
                );
                break;
            case 15:
                Composer composerM = (Composer) value;
                ((Integer) changeFlags).intValue();

                PaymentSummary.Render(
                    this.text,
                    composerM,
                    ComposerKt.changedFlags(1)
                );
                break;
            // Reached by kind 16 and by every value outside 0 to 15.
            default:
                Composer composerN = (Composer) value;
                ((Integer) changeFlags).intValue();

                PaymentRow.Render(
                    this.text,
                    composerN,
                    ComposerKt.changedFlags(1)
                );
        }

        // All kinds, kind 2 included, reach this point after their single call and return Unit.
        return Unit.INSTANCE;
    }
}

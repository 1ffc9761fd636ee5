/*
 * Renders the form activity's Compose content in two layers chosen by kind: kind 1 wraps the
 * screen in the theme and passes a kind 0 instance as its content, and kind 0 collects the state
 * holder's UI state, builds a bottom-sheet controller and lays out the form sheet. Both kinds
 * follow the composer's skip rule, and kind 0 remembers its callbacks across recompositions,
 * rebuilding them only when their inputs change.
 */
package app.paymentform;

import androidx.compose.runtime.Composer;
import compose.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import compose.EmptyState2;
import androidx.compose.runtime.MutableState;

import app.jallerix.StateSetterFunction;

import app.address.ScreenContentLambda;

import kotlin.Unit;

import com.stripe.android.paymentelement.embedded.form.FormActivity;

import kotlin.jvm.functions.Function1;

import app.payment2.FlowState;

import app.home.FormSheetLayout;

import app.navigation.RouteActionFunction;

import composables.ComposableLambdas;

import functions.ActionCallback;
import functions.EffectBlock;

import app.reflect.FunctionMember;

import app.bottomsheet.BottomSheetController;

import theme.ThemeContainer;

public final class FormContentComposable implements EffectBlock {
    public final int kind;
    public final FormActivity activity;

    public FormContentComposable(FormActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl skippingComposer;
                // Low bits equal to 2 mean no input changed; if the composer is also skipping, the
                // whole group is skipped.
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    FormActivity formActivity = activity;
                    FormStateHolder stateHolder = formActivity.n;
                    if (stateHolder == null) stateHolder = null;

                    // Collects the holder's uiStateAlias flow as Compose state, so the UI
                    // recomposes whenever a collector writes a new form state.
                    MutableState uiState = FlowState.collectState(stateHolder.uiStateAlias, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startGroup(1604244160);
                    // The state-setter function is rebuilt only when uiState differs from the last
                    // composition or nothing has been remembered yet (the EMPTY sentinel);
                    // otherwise the stored instance is reused and callers see a stable reference.
                    boolean stateChanged = composerImpl.changed(uiState);
                    Object remembered = composerImpl.rememberedValue();
                    EmptyState2 emptyState = ComposerDefaults.EMPTY;
                    if (stateChanged || remembered == emptyState) {
                        remembered = new StateSetterFunction(24, uiState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    composerImpl.endGroup(false);
                    // The controller is built from the remembered setter, so it always works on
                    // the current uiState.
                    BottomSheetController controller = android.support.v4.media.session.a_2.c(function, composerImpl, 1);
                    composerImpl.startGroup(1604249437);
                    // The cancel action is a reference to the activity's setCancelAndFinish
                    // method, remembered per activity instance and rebuilt only when the activity
                    // changes.
                    boolean activityChanged = composerImpl.changedInstance(formActivity);
                    Object rememberedAction = composerImpl.rememberedValue();
                    if (activityChanged || rememberedAction == emptyState) {
                        RouteActionFunction cancelAction = new RouteActionFunction(0, formActivity, FormActivity.class,
                                "setCancelAndFinish", "setCancelAndFinish()V", 0, 7);
                        composerImpl.updateRememberedValue(cancelAction);
                        rememberedAction = cancelAction;
                    }
                    FunctionMember functionMember = (FunctionMember) rememberedAction;
                    composerImpl.endGroup(false);
                    // Lays out the sheet with the controller, the cancel action and a content
                    // lambda that receives the activity and the collected state.
                    FormSheetLayout.render(controller, null, (ActionCallback) functionMember, ComposableLambdas.of(1301423946, new ScreenContentLambda(23, formActivity, uiState), composerImpl), composerImpl, 3080);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl skippingComposer;
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // Themed content is a new kind 0 instance, so both layers work on the same
                    // activity.
                    ThemeContainer.render(null, null, null, ComposableLambdas.of(600971665, new FormContentComposable(activity, 0), composer), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

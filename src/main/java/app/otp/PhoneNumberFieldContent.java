/*
 * Builds the phone number text field as a two-argument composable body: it reads the current text
 * from a held state, prepares callbacks and modifiers, and hands them all to E1_2.a. Typed input
 * and autofilled input both reach ChatViewModelState.onValueChange, through two separate function
 * references. The incoming modifier is extended step by step with layout, relocation, focus,
 * autofill and tag wrappers before use. Six callbacks are cached in the composer, and each is
 * rebuilt only when the objects it captures change.
 */
package app.otp;

import java.util.Collections;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import Ph.Unit;
import v0.E1_2;
import app.payment2.AutofillModifiers;

public final class PhoneNumberFieldContent implements fi.d_2 {

    public final ChatViewModelState $viewModel;
    public final fi.d_2 $leadingIconContent;
    public final fi.d_2 $trailingIconContent;
    public final v0.e0_2 $value;
    public final boolean $isError;
    public final n0.a_2 $placeholder;
    public final androidx.compose.runtime.MutableState $enabled;
    public final V0.i_2 $supportingText;
    public final CoroutineScope $keyboardOptions;
    public final androidx.compose.runtime.MutableState $bringIntoViewRequester;
    public final androidx.compose.runtime.MutableState $readOnly;
    public final V0.s_2 $focusRequester;
    public final androidx.compose.runtime.MutableState $isFocused;
    public final int $keyboardActions;
    public final Q0.r_2 $modifier;

    public PhoneNumberFieldContent(ChatViewModelState chatViewModelState, Q0.r_2 modifier2, n0.a_2 saver, V0.s_2 tokens, CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, boolean z, fi.d_2 effectBlock, fi.d_2 effectBlock2, int i, V0.i_2 questionStyle, v0.e0_2 colors, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        this.$viewModel = chatViewModelState;
        this.$modifier = modifier2;
        this.$placeholder = saver;
        this.$focusRequester = tokens;
        this.$keyboardOptions = coroutineScope;
        this.$isFocused = mutableState;
        this.$isError = z;
        this.$leadingIconContent = effectBlock;
        this.$trailingIconContent = effectBlock2;
        this.$keyboardActions = i;
        this.$supportingText = questionStyle;
        this.$value = colors;
        this.$enabled = mutableState2;
        this.$readOnly = mutableState3;
        this.$bringIntoViewRequester = mutableState4;
        this.$placeholder2 = mutableState5;
    }

    public final androidx.compose.runtime.MutableState $placeholder2;

    @Override // fi.d_2
    public final Object invoke(Object composer2Obj, Object iObj) {
        Composer composer2 = (Composer) composer2Obj;
        // Only when the low two bits of the second argument equal 2 (for example 2 or 6, but not 3
        // or 7) and C() on the composer returns true does it call S() and return Unit without
        // building the field.
        if ((((Number) iObj).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.INSTANCE;
            }
        }
        // The current text is the String held by $enabled, read on each run.
        String str = (String) this.$enabled.getValue();
        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
        // Each callback below sits between Y with its own fixed number and p(false). The value
        // from M() is reused unless i() reports the captured object changed or M() returned
        // E0.l.a; in either of those cases a new value is stored with j0.
        composerImpl2.Y(135306272);
        ChatViewModelState viewModelState = this.$viewModel;
        boolean changed = composerImpl2.i(viewModelState);
        Object m = composerImpl2.M();
        Object obj2 = E0.l.a;
        if (changed || m == obj2) {
            m = new ze.FunctionReferenceLambda(1, viewModelState, ChatViewModelState.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 6);
            composerImpl2.j0(m);
        }
        mi.e_2 functionMember = (mi.e_2) m;
        composerImpl2.p(false);
        Function1 function1 = (Function1) functionMember;
        Q0.r_2 modifier2 = this.$modifier;
        n0.a_2 saver = this.$placeholder;
        // $modifier is wrapped in order by layout d_2.e with 1.0f, then relocation a_2.a with
        // $placeholder, then focus a_2.b with $focusRequester. The same $placeholder also feeds
        // the b_2 callback built below.
        Q0.r_2 modifierB = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.relocation.a_2.a(androidx.compose.foundation.layout.d_2.e(modifier2, 1.0f), saver), this.$focusRequester);
        List list = Collections.singletonList(R0.n_2.PhoneNumberNational);
        composerImpl2.Y(135316800);
        ChatViewModelState viewModelState2 = this.$viewModel;
        boolean changed2 = composerImpl2.i(viewModelState2);
        Object m2 = composerImpl2.M();
        if (changed2 || m2 == obj2) {
            m2 = new ze.FunctionReferenceLambda(1, viewModelState2, ChatViewModelState.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 7);
            composerImpl2.j0(m2);
        }
        mi.e_2 functionMember2 = (mi.e_2) m2;
        composerImpl2.p(false);
        // Autofill gets a second onValueChange reference, so autofilled text reaches the view
        // model through the same method as typed text. Only the PhoneNumberNational type is
        // requested.
        Q0.r_2 modifier3 = AutofillModifiers.autofill(modifierB, list, (Function1) functionMember2, composerImpl2, 48);
        composerImpl2.Y(135319345);
        CoroutineScope coroutineScope = this.$keyboardOptions;
        // The single | evaluates both i() calls every time, so the scope and $placeholder are
        // always both checked.
        boolean changed3 = composerImpl2.i(coroutineScope) | composerImpl2.i(saver);
        Object m3 = composerImpl2.M();
        if (changed3 || m3 == obj2) {
            m3 = new io.intercom.android.sdk.survey.ui.questiontype.text.b_2(coroutineScope, saver, 2);
            composerImpl2.j0(m3);
        }
        Function1 function12 = (Function1) m3;
        composerImpl2.p(false);
        Q0.r_2 modifierD = androidx.compose.ui.focus.a_2.d(modifier3, function12);
        composerImpl2.Y(135325871);
        androidx.compose.runtime.MutableState mutableState = this.$isFocused;
        boolean changed4 = composerImpl2.g(mutableState);
        ChatViewModelState viewModelState3 = this.$viewModel;
        // $isFocused is checked with g() rather than i() and is combined with the view model
        // check.
        boolean changed5 = changed4 | composerImpl2.i(viewModelState3);
        Object m4 = composerImpl2.M();
        if (changed5 || m4 == obj2) {
            m4 = new app.dispatch5.StateLambda(8, viewModelState3, mutableState);
            composerImpl2.j0(m4);
        }
        composerImpl2.p(false);
        Q0.r_2 modifierA = androidx.compose.ui.focus.a_2.c(modifierD, (Function1) m4);
        // The string PhoneNumberTextField is attached last, after both focus wrappers.
        Q0.r_2 modifierA2 = androidx.compose.ui.platform.a_2.a(modifierA, "PhoneNumberTextField");
        // Two composable lambdas with fixed keys: one over the view model and $readOnly, one over
        // $bringIntoViewRequester. They fill the sixth and seventh arguments of E1_2.a.
        M0.d_2 composableLambdaD = M0.e_2.d(-2131848280, new PhoneFieldComposableLambda(0, viewModelState3, this.$readOnly), composerImpl2);
        M0.d_2 composableLambdaD2 = M0.e_2.d(-454824953, new Ll.ComposableContentLambda(1, this.$bringIntoViewRequester), composerImpl2);
        F1.J_2 value = (F1.J_2) this.$placeholder2.getValue();
        q0.a0_2 keyboardOptions = new q0.a0_2(0, 4, this.$keyboardActions, 115);
        composerImpl2.Y(135366508);
        // $supportingText is the only key for both handlers, ActionHandler 13 and 14. Together
        // with null and 58 they make up the q0.Z_2 passed to E1_2.a.
        V0.i_2 focusManager = this.$supportingText;
        boolean changed6 = composerImpl2.i(focusManager);
        Object m5 = composerImpl2.M();
        if (changed6 || m5 == obj2) {
            m5 = new Cj.ActionHandler(focusManager, 13);
            composerImpl2.j0(m5);
        }
        Function1 function13 = (Function1) m5;
        composerImpl2.p(false);
        composerImpl2.Y(135362816);
        boolean changed7 = composerImpl2.i(focusManager);
        Object m6 = composerImpl2.M();
        if (changed7 || m6 == obj2) {
            m6 = new Cj.ActionHandler(focusManager, 14);
            composerImpl2.j0(m6);
        }
        Function1 function14 = (Function1) m6;
        composerImpl2.p(false);
        q0.Z_2 keyboardActions = new q0.Z_2(function13, function14, null, 58);
        v0.e0_2 colors = this.$value;
        // Receives the text, the typed-input callback, the full modifier chain, $isError, the
        // F1.J_2 from $placeholder2, the keyboard settings, true and the colors from $value, plus
        // the composer and fixed flag ints.
        E1_2.a(str, function1, modifierA2, this.$isError, null, composableLambdaD, composableLambdaD2, this.$leadingIconContent, this.$trailingIconContent, value, keyboardOptions, keyboardActions, true, 0, 0, null, colors, composerImpl2, 14155776, 24576, 492592);
        return Unit.INSTANCE;
    }
}

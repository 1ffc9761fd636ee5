/*
 * Chooses the animation spec for a border transition between TextFieldFocusState values inside one
 * composer group. Three specific segment pairs get a tween, and every other pair gets a spring.
 */
package app.ui;

import animation.AnimationUtils2;
import animation.Easings;
import animation.TransitionSegment;
import animation.TweenSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import shared.EasingCurve;

public final class TextFieldBorderStrokeFactory implements functions.ComposableContent {

    /**
     * Keeps no state, so the single shared instance serves every call.
     */
    public static final TextFieldBorderStrokeFactory INSTANCE = new TextFieldBorderStrokeFactory();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        TransitionSegment borderTransition = (TransitionSegment) first;
        Composer composer = (Composer) second;
        ((Number) third).intValue();
        ComposerImpl composer2 = (ComposerImpl) composer;
        // This group is closed by end(false) before the return on every branch, because no branch
        // returns early.
        composer2.startGroup(831788644);
        TextFieldFocusState focused = TextFieldFocusState.Focused;
        TextFieldFocusState unfocusedEmpty = TextFieldFocusState.UnfocusedEmpty;
        Object result;
        // Checks run in order and the first match wins; only the pair Focused, UnfocusedEmpty gets
        // the tween from AnimationUtils2.
        if (borderTransition.matches(focused, unfocusedEmpty)) {
            EasingCurve easing = Easings.standard;
            result = AnimationUtils2.tween(67, 0, easing, 2);
        } else if (borderTransition.matches(unfocusedEmpty, focused) || borderTransition.matches(TextFieldFocusState.UnfocusedNotEmpty, unfocusedEmpty)) {
            EasingCurve easing = Easings.standard;
            result = new TweenSpec(83, 67, easing);
        } else {
            // Any segment the three pairs above do not match, such as one between Focused and
            // UnfocusedNotEmpty, gets the spring.
            result = AnimationUtils2.spring(0.0f, 0.0f, null, 7);
        }
        composer2.end(false);
        return result;
    }
}

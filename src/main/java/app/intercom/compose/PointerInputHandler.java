/*
 * A pointer input handler whose kind picks one gesture routine to run in the given PointerScope,
 * with the single held object as that routine's target. The kinds cover tap detection, the held
 * node's own pointer handling, press and selection gesture loops, a drag gesture block, and pager
 * and text pointer blocks. Each branch returns either the coroutine suspended marker, so the
 * caller can resume it later, or Unit once the routine has finished.
 */
package app.intercom.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.CoroutineSingletons;
import app.intercom.ui.TapAction;
import app.multi.SharedRef;

import components.DragEndHandler;
import components.DragStartHandler;

import kotlin.coroutines.Continuation;

import gestures.DragCallback;
import gestures.DragGestureBlock;
import gestures.DragGestureNode;
import gestures.GestureLoops;
import gestures.TapGestures;

import pointer.PointerScope;

import scopes.CoroutineLauncher;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    /**
     * The type depends on kind: a callback for 0, PointerInputNode for 1, PressNode for 2,
     * DragGestureNode for 3, PagerController for 4, SelectionNode for 5 and TextNode otherwise; a
     * mismatch fails with a ClassCastException.
     */
    public final Object $onClick;

    public PointerInputHandler(int i, Object obj) {
        this.kind = i;
        this.$onClick = obj;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope scope, Continuation continuation) {
        // Every branch compares its result with this marker by identity; any other result is
        // replaced by Unit, so routine return values never reach the caller.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // The held callback is wrapped in a TapAction and handed to detectTapGestures.
                Object tapResult = TapGestures.detectTapGestures(scope, null, null, new TapAction(2, (functions.ActionCallback) this.$onClick), continuation, 7);
                if (tapResult != suspended) {
                    tapResult = kotlin.Unit.INSTANCE;
                }
                // After the if, the result is already either the marker or Unit, so this check
                // returns the same value either way.
                return tapResult == suspended ? tapResult : kotlin.Unit.INSTANCE;
            case 1:
                Object inputResult = ((foundation.PointerInputNode) this.$onClick).handlePointerInput(scope, continuation);
                if (inputResult != suspended) {
                    inputResult = kotlin.Unit.INSTANCE;
                }
                return inputResult == suspended ? inputResult : kotlin.Unit.INSTANCE;
            case 2:
                Object pressResult = GestureLoops.forEachGesture(scope, new foundation.PressGestureBlock((foundation.PressNode) this.$onClick, null), continuation);
                if (pressResult != suspended) {
                    pressResult = kotlin.Unit.INSTANCE;
                }
                return pressResult == suspended ? pressResult : kotlin.Unit.INSTANCE;
            case 3:
                // A fresh SharedRef is made on each invocation and shared by the indexed action,
                // the start handler and the end handler, so all three see the same object during
                // one drag.
                SharedRef ref = new SharedRef();
                DragGestureNode node = (DragGestureNode) this.$onClick;
                actions.IndexedAction indexedAction = new actions.IndexedAction(5, node, ref);
                DragStartHandler startHandler = new DragStartHandler(ref, scope, node, 12);
                // The two DragCallback instances get the same node and differ only in their int
                // argument, 0 and 1.
                Object dragResult = CoroutineLauncher.coroutineScope(new DragGestureBlock(node, scope, indexedAction, startHandler, new DragCallback(node, 0), new DragCallback(node, 1), new DragEndHandler(12, ref, node), null), continuation);
                if (dragResult != suspended) {
                    dragResult = kotlin.Unit.INSTANCE;
                }
                return dragResult == suspended ? dragResult : kotlin.Unit.INSTANCE;
            case 4:
                Object pagerResult = CoroutineLauncher.coroutineScope(new pager.PagerPointerBlock(scope, (pager.PagerController) this.$onClick, null), continuation);
                if (pagerResult != suspended) {
                    pagerResult = kotlin.Unit.INSTANCE;
                }
                return pagerResult == suspended ? pagerResult : kotlin.Unit.INSTANCE;
            case 5:
                Object selectionResult = GestureLoops.forEachGesture(scope, new selection.SelectionGestureBlock((selection.SelectionNode) this.$onClick, null), continuation);
                if (selectionResult != suspended) {
                    selectionResult = kotlin.Unit.INSTANCE;
                }
                return selectionResult == suspended ? selectionResult : kotlin.Unit.INSTANCE;
            default:
                // Any kind above 5 or below 0 reaches the text block.
                Object textResult = CoroutineLauncher.coroutineScope(new text.TextPointerBlock(scope, (text.TextNode) this.$onClick, null), continuation);
                if (textResult != suspended) {
                    textResult = kotlin.Unit.INSTANCE;
                }
                return textResult == suspended ? textResult : kotlin.Unit.INSTANCE;
        }
    }
}

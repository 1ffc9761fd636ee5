/*
 * Adapts a pointer-input block for the reaction screen: invoke wraps a PointerInputCoroutine in
 * PointerBlockHelper.awaitBlock$default for the given scope. Which coroutine is built depends on
 * kind, which is fixed by the constructor used. The target field holds a MutableState for kind 0
 * and a ReactionResult for kind 1.
 */
package app.reaction;

import composer.ConnectionState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.CoroutineSingletons;

import gestures.PointerBlockHelper;

import kotlin.coroutines.Continuation;

import pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

public final class ReactionPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 onEvent;
    public final ConnectionState state;
    /**
     * Typed as Object so both constructors can share it; invoke casts it back according to kind.
     */
    public final Object target;

    public ReactionPointerHandler(Function1 function1, ConnectionState connectionState, MutableState mutableState) {
        this.kind = 0;
        this.onEvent = function1;
        this.state = connectionState;
        this.target = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object result = PointerBlockHelper.awaitBlock$default(pointerInputScope, null, new PointerInputCoroutine(this.onEvent, this.state, (MutableState) this.target, null), null, continuation, 11);
                // A suspension marker is returned unchanged so the caller suspends. Any other
                // result means the block finished, and Unit is returned.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                Object resultWithState = PointerBlockHelper.awaitBlock$default(pointerInputScope, null, new PointerInputCoroutine((ReactionResult) this.target, this.onEvent, this.state, null), null, continuation, 11);
                if (resultWithState != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return resultWithState;
        }
    }

    public ReactionPointerHandler(ReactionResult reactionResult, Function1 function1, ConnectionState connectionState) {
        this.kind = 1;
        this.target = reactionResult;
        this.onEvent = function1;
        this.state = connectionState;
    }
}

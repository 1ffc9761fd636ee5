/*
 * A two-argument suspend block that resets the Zendesk Chat identity when the LocationResult it
 * receives has an empty address, and does nothing otherwise. Each invoke creates a fresh instance
 * through create, which stores the argument in input, and then runs the body once.
 */
package app.support;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import location.LocationResult;

import effects.EffectBlock;

import zendesk.chat.Chat;

public final class ZendeskIdentityResetCoroutine extends SuspendLambda implements EffectBlock {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZendeskIdentityResetCoroutine zendeskIdentityResetCoroutine = (ZendeskIdentityResetCoroutine) create((LocationResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zendeskIdentityResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    public ZendeskIdentityResetCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZendeskIdentityResetCoroutine zendeskIdentityResetCoroutine = new ZendeskIdentityResetCoroutine(2, continuation);
        zendeskIdentityResetCoroutine.input = obj;
        return zendeskIdentityResetCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Only the zero-length case acts. A null input or a null address throws
        // NullPointerException here, before any reset happens.
        if (((LocationResult) this.input).address.length() == 0) {
            Chat.INSTANCE.resetIdentity();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that logs out of the Intercom client and clears
 * SupportState.sessionActive when the LocationResult it receives has an empty address. Each invoke
 * builds a fresh instance through create, which stores the argument in input before the body runs.
 */
package app.support;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import location.LocationResult;

import effects.EffectBlock;

import io.intercom.android.sdk.Intercom;

public final class IntercomLogoutCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * Set only by create. invokeSuspend casts it to LocationResult, so a null or a value of
     * another type fails there.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntercomLogoutCoroutine intercomLogoutCoroutine = (IntercomLogoutCoroutine) create((LocationResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        intercomLogoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    public IntercomLogoutCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntercomLogoutCoroutine intercomLogoutCoroutine = new IntercomLogoutCoroutine(2, continuation);
        intercomLogoutCoroutine.input = obj;
        return intercomLogoutCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // An empty value ends the Intercom session
        if (((LocationResult) this.input).address.length() == 0) {
            Intercom.Companion.client().logout();
            // The flag is cleared after logout so that code reading it sees the session as ended.
            // A non-empty address leaves both the client and the flag untouched.
            SupportState.sessionActive = false;
        }
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that copies a User's name, email and phone into Zendesk Chat
 * visitor info. invoke makes a fresh instance via create, which stores the user, and then runs the
 * body once.
 */
package app.support;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import effects.EffectBlock;

import tormevan.rider.data.user.User;

import zendesk.chat.Chat;
import zendesk.chat.ChatProvidersConfiguration;
import zendesk.chat.VisitorInfo;

public final class ZendeskVisitorCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * Set only by create and cast to User in the body, so the body must run on an instance that
     * create produced.
     */
    public Object user;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZendeskVisitorCoroutine zendeskVisitorCoroutine = (ZendeskVisitorCoroutine) create((User) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zendeskVisitorCoroutine.invokeSuspend(unit);
        return unit;
    }

    public ZendeskVisitorCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZendeskVisitorCoroutine zendeskVisitorCoroutine = new ZendeskVisitorCoroutine(2, continuation);
        zendeskVisitorCoroutine.user = obj;
        return zendeskVisitorCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        User user = (User) this.user;
        // Builds a new providers configuration that holds only this visitor info and sets it on
        // the Chat singleton on every run. A null user throws NullPointerException at getName
        // before anything is set.
        Chat.INSTANCE.setChatProvidersConfiguration(ChatProvidersConfiguration.builder().withVisitorInfo(VisitorInfo.builder().withName(user.getName()).withEmail(user.getEmail()).withPhoneNumber(user.getPhone()).build()).build());
        return Unit.INSTANCE;
    }
}

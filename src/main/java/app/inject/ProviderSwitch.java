/*
 * Builds a new product on every get, chosen by kind, from two Suppliers whose values are cast to
 * the types each branch needs. Kinds 0 and 1 give a SessionFlow keyed by PaymentsFlowKeys.KEY,
 * kind 2 gives a Clock, and any other kind gives Preferences. Nothing is kept between calls, so
 * each get calls both suppliers again, first then second.
 */
package app.inject;

import app.state.StateHandler;

import base.BaseRequestFactory;
import base.Clock;

import coroutines.ActionRequest;

import javax.inject.Provider;
import di.Supplier;

import flows.SessionFlow;

import logging.Logger2;

import payments.flow.PaymentsFlowKeys;

import prefs.Preferences;

public final class ProviderSwitch implements Provider {

    public final int kind;
    public final Supplier first;
    public final Supplier second;

    public ProviderSwitch(Supplier first, Supplier second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kinds 0 and 1 run identical code. The first supplier must yield a Logger2 and the
            // second an ActionRequest, or the cast throws ClassCastException.
            case 0: {
                Logger2 logger = (Logger2) this.first.get();
                ActionRequest request = (ActionRequest) this.second.get();
                String flowKey = PaymentsFlowKeys.KEY;
                StateHandler handler = new StateHandler(request, logger, 14);
                return new SessionFlow(handler, flowKey);
            }
            case 1: {
                Logger2 logger = (Logger2) this.first.get();
                ActionRequest request = (ActionRequest) this.second.get();
                String flowKey = PaymentsFlowKeys.KEY;
                StateHandler handler = new StateHandler(request, logger, 14);
                return new SessionFlow(handler, flowKey);
            }
            case 2: {
                Logger2 logger = (Logger2) this.first.get();
                ActionRequest request = (ActionRequest) this.second.get();
                return new Clock(logger, request);
            }
            // ApplicationComponent reaches this branch with kind 3, pairing a Clock with a
            // BaseRequestFactory.
            default: {
                Clock clock = (Clock) this.first.get();
                BaseRequestFactory requestFactory = (BaseRequestFactory) this.second.get();
                return new Preferences(clock, requestFactory);
            }
        }
    }
}

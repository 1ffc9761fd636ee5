/*
 * Decides a boolean from a reporter's session and enabled flag. With an active session the flag is
 * the answer. Otherwise the answer comes from comparing Outcome.INSTANCE with the Rejected and
 * Accepted singletons, in that order.
 */
package app.payment.eligibility;

import errors.IllegalStateError;

import outcome.Accepted;
import outcome.Outcome;
import outcome.Rejected;

import reporting.AnalyticsReporter;

public final class ConditionEvaluator {
    public final AnalyticsReporter sessionState;

    public ConditionEvaluator(AnalyticsReporter sessionState) {
        this.sessionState = sessionState;
    }

    public final boolean evaluate() {
        AnalyticsReporter state = this.sessionState;
        // Both values are read before branching, so enabled is taken at the same moment as the
        // session check.
        boolean isSessionActive = state.session.isActive();
        boolean enabled = state.enabled;

        if (isSessionActive) {
            return enabled;
        }

        Outcome outcome = Outcome.INSTANCE;
        // Rejected gives false and Accepted gives true whatever enabled holds. Any other outcome
        // falls through to enabled.
        if (outcome.equals(Rejected.INSTANCE)) return false;
        if (outcome.equals(Accepted.INSTANCE)) return true;
        if (outcome.equals(outcome)) return enabled;
        throw new IllegalStateError();
    }

    public final boolean evaluateWithFallback() {
        // The session is checked here and again inside evaluate. When it is inactive, Rejected and
        // Accepted decide directly, and any other outcome defers to evaluate.
        if (this.sessionState.session.isActive()) {
            return evaluate();
        }

        Outcome outcome = Outcome.INSTANCE;
        if (outcome.equals(Rejected.INSTANCE)) return false;
        if (outcome.equals(Accepted.INSTANCE)) return true;
        if (outcome.equals(outcome)) return evaluate();
        throw new IllegalStateError();
    }
}

/*
 * Logs the analytics outcome of a 3-D Secure 2 challenge and turns it into the next flow step. The
 * subtype of `result` picks one analytics event, sent through `deps.b.a`. A challenge-presented
 * event follows it. Parameters built from `result.b()` then go to `deps.a`. That call's Boolean
 * and the subtype decide the step code handed to `sf.b_2`.
 */
package app.flow

import com.stripe.android.networking.PaymentAnalyticsEvent

class ChallengeResultReporter(
    val result: jg.B_2,
    val deps: Af.d_2,
) : suspend (ri.z_2) -> sf.b_2 {

    override suspend fun invoke(scope: ri.z_2): sf.b_2 {
        // Both `z_2` and `w_2` report completion. `x_2` and `y_2` report an error without passing
        // `result.a`. Any other subtype throws before anything is logged.
        when (result) {
            is jg.z_2 -> {
                deps.b.a(
                    deps.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, result.a),
                )
            }
            is jg.w_2 -> {
                deps.b.a(
                    deps.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, result.a),
                )
            }
            is jg.v_2 -> {
                deps.b.a(
                    deps.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCanceled, result.a),
                )
            }
            is jg.x_2 -> {
                deps.b.a(
                    cf.b_2.c(deps.c, PaymentAnalyticsEvent.Auth3ds2ChallengeErrored, null, null, null, null, 62),
                )
            }
            is jg.y_2 -> {
                deps.b.a(
                    cf.b_2.c(deps.c, PaymentAnalyticsEvent.Auth3ds2ChallengeErrored, null, null, null, null, 62),
                )
            }
            is jg.A_2 -> {
                deps.b.a(
                    deps.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeTimedOut, result.a),
                )
            }
            else -> throw A8.b_2()
        }

        // This is sent for every handled subtype, after the outcome event. A null `result.a()` is
        // sent as an empty string.
        deps.b.a(
            deps.c.b(
                PaymentAnalyticsEvent.Auth3ds2ChallengePresented,
                result.a()?.a ?: "",
            ),
        )

        val params = be.j_2(result.b().c, result.b().d, 4)

        val completed = deps.a(result, params, 3) as Boolean

        // Only a true from `deps.a` gives a subtype-specific code: `z_2` gives 1 and `A_2` gives
        // 4. A false always gives 2.
        val nextStep = if (completed) {
            when (result) {
                is jg.z_2 -> 1
                is jg.w_2 -> 2
                is jg.v_2 -> 3
                is jg.x_2 -> 2
                is jg.y_2 -> 2
                is jg.A_2 -> 4
                else -> throw A8.b_2()
            }
        } else {
            2
        }

        return sf.b_2(result.b().a, nextStep, null, false, null, null, params.b, 60)
    }
}

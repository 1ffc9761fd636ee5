/*
 * Acts as a four-argument function whose behaviour is chosen by kind, with data, extra and
 * callback captured at construction and cast differently for each kind. Kind 0 gets a RidePricing
 * from the data provider and either reports a PromoError through callback or shows
 * RideScreens.PricingSheet. Any other kind builds a box holding two blocks keyed on whether data
 * is a null list. Only param3 and param4 are read, and both paths return Unit.
 */
package app.intercom.ui

import app.ride.routes.RideScreens
import errors.PricingException
import lambdas.TripleArgLambda
import loading.LoadingComposables
import pricing.RidePricing
import promo.PromoError
import promo.PromoErrorType
import strings.StringResolver

@Suppress("UNCHECKED_CAST")
class DispatchFunction4(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: (Any?) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = param3 as androidx.compose.runtime.Composer
                // data must be a no-argument function, and it is called on every invocation. If
                // the provider later returns null, this path switches to the error callback.
                val pricing = (data as () -> Any?).invoke() as RidePricing?
                if (pricing == null) {
                    callback(PromoError(PricingException(), PromoErrorType.Default))
                } else {
                    RideScreens.PricingSheet(pricing, callback, extra as () -> Unit, composer, 0)
                }
                Unit
            }
            else -> {
                val composer = param3 as androidx.compose.runtime.Composer
                // Worked mask: param4 = 128 gives 128 and 0x81 = 128, so S() runs when C() is
                // true. 129 gives 129, which is not 128, so the box is emitted.
                if (((param4 as Number).toInt() and 0x81) == 128 && (composer as E0.q_2).C()) {
                    composer.S()
                } else {
                    val modifier = Q0.o_2.a
                    val measurePolicy = g0.q_2.d(Q0.c_2.a, false)
                    val composerImpl = composer as E0.q_2
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Q0.a_2.c(composer, modifier)
                    val factory = p1.j_2.b
                    // Box layout node
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    E0.c_2.F(composer, p1.j_2.f, measurePolicy)
                    E0.c_2.F(composer, p1.j_2.e, localMap)
                    val setHash = p1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        H.h_2.o(hash, composerImpl, hash, setHash)
                    }
                    E0.c_2.F(composer, p1.j_2.d, materialized)
                    val items = data as List<*>?
                    androidx.compose.animation.b_2.f(items == null, null, Y.I_2.e(null, 0.0f, 3), Y.I_2.f(null, 3),
                        null, LoadingComposables.indicator, composer, 200064, 18)
                    androidx.compose.animation.b_2.f(items != null, null, Y.I_2.e(Z.e_2.t(0, 300, null, 5), 0.0f, 2),
                        Y.I_2.f(null, 3), null,
                        M0.e_2.d(397081735, TripleArgLambda(items, callback, extra as StringResolver?, 8), composer),
                        composer, 200064, 18)
                    composerImpl.p(true)
                }
                Unit
            }
        }
}

// Stand-in for a later payment SDK's requirements of the app's payment-method definitions: stripe-android 20.47.3's
// AddPaymentMethodRequirement (tried) lacks LinkCardBrand. Only the values the definitions use.
package app.paymentcore;

public enum StandardRequirement implements Requirement {
    UnsupportedForSetup,
    MerchantSupportsDelayedPaymentMethods,
    FinancialConnectionsSdk,
    InstantDebits,
    LinkCardBrand
}

// Stand-in for the payment provider's SDK (not served here): only the members the app's payment-method definitions use.
package app.paymentcore;

public enum StandardRequirement implements Requirement {
    UnsupportedForSetup,
    MerchantSupportsDelayedPaymentMethods,
    FinancialConnectionsSdk,
    InstantDebits,
    LinkCardBrand
}

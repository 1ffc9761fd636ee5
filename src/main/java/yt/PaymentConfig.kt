package yt

/** The payment provider's settings: the publishable key the provider's SDK is set up with. */
class PaymentConfig(val publishableKey: String)

package webpaymentresults

/** What the web payment page hands back once the payment went through. */
interface WebPaymentSuccessResult : java.io.Serializable

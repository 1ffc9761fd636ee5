package outcome

/** A result that carries nothing but that it happened (a web payment went through). */
object DefaultOutcome : webpaymentresults.WebPaymentSuccessResult

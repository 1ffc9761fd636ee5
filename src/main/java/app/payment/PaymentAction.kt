package app.payment

/** A step of paying in the app that the payment flow's collector carries out, one after the other. */
abstract class PaymentAction

/** Resumes the payment after [delayMillis], once nothing is loading any more. */
data class DelayEvent(val delayMillis: Long) : PaymentAction()

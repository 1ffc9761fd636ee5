/*
 * Asks the navigator to open the required-action step for this secret.
 */
package app.payment

data class RequiresAction(val clientSecret: String) : PaymentAction()

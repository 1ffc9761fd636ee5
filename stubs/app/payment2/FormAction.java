// Stand-in for the payment provider's SDK (not served here): the base type of a payment form's actions; it has no members of its own.
package app.payment2;

public abstract class FormAction {
}

// Stand-in for an obfuscated payment UI event type that an R8-merged lambda takes and ignores; it has no members.
package paymentui;

public interface PaymentUiEvent {
}

/*
 * Wallet screen modes; four of them have a matching InProgress variant.
 */
package app.wallet;

public enum WalletState {
    None,
    Debt,
    DebtInProgress,
    PromoAddCard,
    PromoAddCardInProgress,
    AutoTopUp,
    AutoTopUpInProgress,
    TopUp,
    TopUpInProgress,
    PayRequiredAmount
}

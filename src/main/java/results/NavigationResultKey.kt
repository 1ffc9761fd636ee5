package results

/** The keys under which a screen hands a result back to the screen below it. */
enum class NavigationResultKey {
    PhoneNumberVerifiedNavigationResult,
    WebPaymentCardAddedNavigationResult,
    PaymentCardAddedNavigationResult,
    AddPaymentCardNavigationResult,
    WebPaymentSuccessNavigationResult,
    PaymentMethodUpdatedResult,
    ApiErrorNavigationResult,
}

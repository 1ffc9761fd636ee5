package navigator

/** The screens' navigator under the name the customer-info view model uses. */
typealias AppNavigator = navigation.AppNavigator

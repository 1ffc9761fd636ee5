package app.subscription

import navigation.AppNavigator
import purchase.PurchaseApi

/** The subscriptions screen's ViewModel under the name the app's container builds (see [app.ui.compose2.SubscriptionViewModel]). */
class SubscriptionViewModel(api: PurchaseApi, navigator: AppNavigator) : app.ui.compose2.SubscriptionViewModel(api, navigator)

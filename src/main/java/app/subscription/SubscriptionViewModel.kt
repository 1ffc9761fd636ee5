package app.subscription

import app.controller.ApplicationContext
import navigation.AppNavigator
import purchase.PurchaseApi

/** The subscriptions screen's ViewModel under the name the app's container builds (see [app.ui.compose2.SubscriptionViewModel]). */
class SubscriptionViewModel(api: PurchaseApi, navigator: AppNavigator, appContext: ApplicationContext? = null) :
    app.ui.compose2.SubscriptionViewModel(api, navigator, appContext)

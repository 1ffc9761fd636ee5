// Stand-ins for R8-renamed private transition lambdas of the chat SDK's screens (intercom-sdk-base 17.4.7 holds them
// as private members, not callable). Which obfuscated member is which of a screen's four transitions the code does
// not show: here each object's members in the order the app's kinds call them are enter, exit, pop enter, pop exit.
package io.intercom.android.sdk.m5.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

private typealias Scope = AnimatedContentTransitionScope<NavBackStackEntry>

/** The conversation screen's slides: in from the end, back out to the end. */
object ConversationDestinationKt {
    @JvmStatic fun f(scope: Scope): EnterTransition = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    @JvmStatic fun c(scope: Scope): ExitTransition = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    @JvmStatic fun a(scope: Scope): EnterTransition = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
    @JvmStatic fun d(scope: Scope): ExitTransition = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
}

/** The help center's slides, as the conversation's. */
object HelpCenterDestinationKt {
    @JvmStatic fun d(scope: Scope): EnterTransition = ConversationDestinationKt.f(scope)
    @JvmStatic fun b(scope: Scope): ExitTransition = ConversationDestinationKt.c(scope)
    @JvmStatic fun c(scope: Scope): EnterTransition = ConversationDestinationKt.a(scope)
    @JvmStatic fun a(scope: Scope): ExitTransition = ConversationDestinationKt.d(scope)
}

/** The SDK's slide-down exit. */
object IntercomTransitionsKt {
    @JvmStatic fun b(scope: Scope): ExitTransition = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
}

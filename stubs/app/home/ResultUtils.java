// Obfuscated name of an R8-merged helper class: kotlin's throwOnFailure (hands on to kotlin.ResultKt) and the navigation screens' slide transitions (hand on to Compose's slideIntoContainer/slideOutOfContainer).
package app.home;

public final class ResultUtils {
    private ResultUtils() {}

    /** Throws the failure that a resumed coroutine received instead of a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The same as throwOnFailure, under the name the promo screen's effect uses. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Slides the screen in from the container's side [direction] (SlideDirection 0 left .. 5 end). */
    public static androidx.compose.animation.EnterTransition exitTransition(androidx.compose.animation.AnimatedContentTransitionScope<?> scope, int direction) {
        return SlideTransitions.slideIn(scope, direction);
    }

    /** Slides the screen out towards [direction]. */
    public static androidx.compose.animation.ExitTransition enterTransition(androidx.compose.animation.AnimatedContentTransitionScope<?> scope, int direction) {
        return SlideTransitions.slideOut(scope, direction);
    }
}

package navigation;

/**
 * The navigation state shared across screens.
 */
public final class NavigationState {
}

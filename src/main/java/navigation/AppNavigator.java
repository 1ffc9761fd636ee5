package navigation;

/**
 * The navigator the app's screens navigate with.
 */
public final class AppNavigator {
}

/*
 * Empty type whose instance the corporate account view model exposes as Companion.
 */
package app.corporate;

public final class ScreenCompanion {
}

/*
 * Publishes ThemeDefaultsCompanion.INSTANCE as the constant defaultTheme.
 */
package app.payment.ui2;

public interface ThemeDefaults {
    public static final ThemeDefaultsCompanion defaultTheme = ThemeDefaultsCompanion.INSTANCE;
}

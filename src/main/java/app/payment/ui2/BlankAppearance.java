/*
 * Stateless AppearanceSpec, shared through the single INSTANCE constant.
 */
package app.payment.ui2;

public final class BlankAppearance implements AppearanceSpec {
    public static final BlankAppearance INSTANCE = new BlankAppearance();
}

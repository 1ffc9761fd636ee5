/*
 * Stateless AppearanceSpec, shared through the single INSTANCE constant.
 */
package app.payment.ui2;

public final class PassthroughAppearance implements AppearanceSpec {
    public static final PassthroughAppearance INSTANCE = new PassthroughAppearance();
}

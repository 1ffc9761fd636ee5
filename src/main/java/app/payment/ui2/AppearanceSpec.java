/*
 * Empty type with no members, implemented by the singleton BlankAppearance and
 * PassthroughAppearance.
 */
package app.payment.ui2;

public interface AppearanceSpec {
}

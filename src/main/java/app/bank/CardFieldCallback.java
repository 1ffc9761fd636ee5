/*
 * Empty marker interface with no members, so implementers gain no behavior.
 */
package app.bank;

public interface CardFieldCallback {
}

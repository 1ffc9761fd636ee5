/*
 * Four visibility levels, reported by CallableMember through its getVisibility() method.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}

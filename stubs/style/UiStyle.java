// Stand-in for an obfuscated style type that an R8-merged lambda reads only to start its class; it has no members.
package style;

public final class UiStyle {
}

/*
 * Shared flags for the support session: a mutable session marker and an enabled flag that is
 * computed once at class load.
 */
package app.support;

import text.StringUtils;

public abstract class SupportState {
    public static boolean sessionActive;
    public static final boolean isEnabled = !StringUtils.hasText("") && !StringUtils.hasText("");
}

/*
 * Lists the three future-usage choices, which ParcelCreator restores by constant name.
 */
package app.jallerix;

public enum FutureUsage {
    OnSession,
    OffSession,
    None
}

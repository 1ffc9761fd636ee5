/*
 * An enum with a single constant, `MULTITHREADED_DEDUPLICATION`.
 */
package dedup.mode;

public enum DeduplicationMode {
    MULTITHREADED_DEDUPLICATION;

    private DeduplicationMode() {
    }
}

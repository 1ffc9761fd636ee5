// Invented name of kotlin.collections.CollectionsKt: only the members the app's files call, handed on to it.
package collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or the given default when the iterable is not a collection. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

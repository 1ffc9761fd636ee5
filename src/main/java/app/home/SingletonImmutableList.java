/*
 * A read-only list of exactly one element, which is read from a shared backing array at a
 * caller-chosen offset.
 */
package app.home;

import support.Preconditions;

public final class SingletonImmutableList extends ImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int count;

    /**
     * The array reference is stored as given. The size is fixed at 1, whatever the array's length.
     */
    public SingletonImmutableList(int offset, Object[] array) {
        this.array = array;
        this.offset = offset;
        this.count = 1;
    }

    @Override
    public final Object get(int i) {
        // Only index 0 passes, so the read below is always array[offset], for example array[4]
        // when offset is 4.
        Preconditions.checkIndex(i, this.count);
        // Elements sit at every second slot of the backing array, starting at offset.
        Object element = this.array[(i * 2) + this.offset];
        // getClass makes a null slot throw NullPointerException here instead of being returned.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}

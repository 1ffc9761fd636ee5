/*
 * Passes an int and a boolean straight to the DataSourceHolder constructor and adds nothing else.
 */
package app.home;

import datasource.DataSourceHolder;

public final class IndexedToggleState extends DataSourceHolder {
    public IndexedToggleState(int i, boolean z) {
        super(i, z);
    }
}

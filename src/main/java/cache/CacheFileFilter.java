/*
 * A file name filter whose mode selects the rule. Modes 0–2 test names against the owning
 * FileStore's prefix with oi.o_2.v. Mode 0 also rejects names that match ".tmp" or ".properties"
 * under oi.v_2.m, mode 1 keeps only ".tmp" matches, and mode 2 rejects only ".properties". Any
 * other mode treats owner as a String and keeps names starting with it.
 */
package cache;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {
    public final int mode;
    public final Object owner;

    public CacheFileFilter(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        int i = this.mode;
        Object target = this.owner;
        switch (i) {
            case 0:
                return oi.o_2.v(false, str, ((FileStore) target).prefix) && !oi.v_2.m(str, ".tmp", false) && !oi.v_2.m(str, ".properties", false);
            case 1:
                return oi.o_2.v(false, str, ((FileStore) target).prefix) && oi.v_2.m(str, ".tmp", false);
            case 2:
                return oi.o_2.v(false, str, ((FileStore) target).prefix) && !oi.v_2.m(str, ".properties", false);
            default:
                return str.startsWith((String) target);
        }
    }
}

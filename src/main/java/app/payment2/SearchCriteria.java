/*
 * Value object holding a filter and a limit taken from a SearchCriteriaBuilder, with equality and
 * hash based on those two values.
 */
package app.payment2;

import java.util.Arrays;

public final class SearchCriteria {
    public final SearchFilter filter;
    public final Integer limit;

    public SearchCriteria(SearchCriteriaBuilder builder) {
        // These casts fail with ClassCastException if the builder holds values of other types.
        this.filter = (SearchFilter) builder.filter;
        this.limit = (Integer) builder.limit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null obj is not an instance of SearchCriteria, so it compares unequal here.
        if (!(obj instanceof SearchCriteria)) {
            return false;
        }
        SearchCriteria searchCriteria = (SearchCriteria) obj;
        SearchFilter otherFilter = searchCriteria.filter;
        return W7.F_2.l(this.filter, otherFilter) &&
                W7.F_2.l(this.limit, searchCriteria.limit) &&
                W7.F_2.l(null, null) &&
                W7.F_2.l(null, null);
    }

    @Override
    public final int hashCode() {
        // The two null slots add a constant to the hash, so equal filter and limit always give
        // equal hashes.
        return Arrays.hashCode(new Object[]{this.filter, this.limit, null, null});
    }
}

/*
 * A comparator whose mode decides both how context is read and how two items are ordered. Mode 0
 * orders files by FileStore.sortKey. Mode 1 orders map entries by their mapped Integer in reverse,
 * and mode 2 orders strings by their mapped Integer. Mode 3 orders toggle-group buttons by checked
 * state, then pressed state, then child index. Mode 4 defers to a wrapped comparator and breaks
 * ties on field c, and the default mode defers to another MultiModeComparator and breaks ties on
 * field g.
 */
package cache;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import p1.F_2;

import app.home.j4;

public final class MultiModeComparator implements Comparator {
    public final int mode;
    public final Object context;

    public MultiModeComparator(int mode, Object context) {
        this.mode = mode;
        this.context = context;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int primary;
        int result;
        int i = this.mode;
        Object target = this.context;
        switch (i) {
            case 0:
                return j4.a(FileStore.sortKey((FileStore) target, (File) first), FileStore.sortKey((FileStore) target, (File) second));
            case 1:
                // The second item's value is passed first, so mode 1 sorts from the larger mapped
                // value to the smaller, the opposite of mode 2.
                Object key = ((Ph.i_2) second).a;
                LinkedHashMap linkedHashMap = (LinkedHashMap) target;
                return j4.a((Integer) linkedHashMap.get(key), (Integer) linkedHashMap.get(((Ph.i_2) first).a));
            case 2:
                return j4.a((Integer) ((Map) target).get((String) first), (Integer) ((Map) target).get((String) second));
            case 3:
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton materialButton2 = (MaterialButton) second;
                // Boolean ordering puts false before true, so unchecked buttons sort ahead of
                // checked ones, and unpressed ahead of pressed at the next step.
                result = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (result == 0) {
                    result = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (result == 0) {
                        ViewGroup toggleGroup = (MaterialButtonToggleGroup) target;
                        // The child index is the final tie-breaker, so two buttons only compare
                        // equal if they are the same child.
                        result = Integer.valueOf(toggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(toggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return result;
            case 4:
                result = ((Comparator) target).compare(first, second);
                if (result == 0) {
                    result = F_2.S.compare(((x1.o_2) first).c, ((x1.o_2) second).c);
                }
                return result;
            default:
                primary = ((MultiModeComparator) target).compare(first, second);
                // A tie in the wrapped comparator falls back to ascending order of each item's g
                // value.
                return primary == 0 ? j4.a(Integer.valueOf(((x1.o_2) first).g), Integer.valueOf(((x1.o_2) second).g)) : primary;
        }
    }

    /**
     * This constructor always selects mode 4 and wraps the given comparator.
     */
    public MultiModeComparator(Comparator comparator) {
        this.mode = 4;
        this.context = comparator;
    }
}

// Obfuscated R8 subclass of MediatorLiveData (no library holds it): a live value whose m flag marks a set value not yet handed on.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public class Y_2 extends MediatorLiveData {
    public final Object m = new AtomicBoolean(false);

    public Y_2(int kind) {
    }

    /** Sets the value and marks it pending, so one OneShotObserver hands it on. */
    public void j(Object value) {
        ((AtomicBoolean) m).set(true);
        setValue(value);
    }

    public Object d() {
        return getValue();
    }

    /** Follows source: each of its values goes to observer, while this one is observed. */
    public void l(LiveData source, Observer observer) {
        addSource(source, observer);
    }
}

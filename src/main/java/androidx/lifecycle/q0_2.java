/*
 * Holds keyed saved state: StateStore b keeps a plain values map plus two maps of observable
 * flows, and map a holds live-data entries under the same keys. a() reads a key, b() returns a
 * flow wrapper and creates and caches the flow on first request, and c() checks the value's type,
 * pushes it to any live data, then writes it to the store.
 */
package androidx.lifecycle;

import initial.InitialValues;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import maps.EmptyMap;

import saving.SavableTypes;

import store.StateStore;

import ui.FlowAwaitKt;
import ui.MutableFlowState;
import ui.MutableValueFlow;
import ui.ValueFlowImpl;

public final class q0_2 {
    public static final p0_2 c = new p0_2(0);
    public final LinkedHashMap a = new LinkedHashMap<>();
    public final StateStore b;

    public q0_2(InitialValues initialValues) {
        b = new StateStore(initialValues);
    }

    public final Object a(String key) {
        StateStore store = this.b;
        LinkedHashMap values = (LinkedHashMap) store.values;
        LinkedHashMap stateFlows = (LinkedHashMap) store.stateFlows;
        try {
            MutableValueFlow flow = (MutableValueFlow) stateFlows.get(key);
            // A state flow holding null does not hide the stored value: if the flow is at null and
            // values maps the key to 5, the result is 5.
            if (flow != null) {
                Object value = ((ValueFlowImpl) flow).getValue();
                if (value != null) {
                    return value;
                }
            }
            return values.get(key);
        } catch (ClassCastException ex) {
            // a stored entry had an unexpected type, so forget it everywhere
            values.remove(key);
            ((LinkedHashMap) store.flows).remove(key);
            stateFlows.remove(key);
            return null;
        }
    }

    public final MutableFlowState b(Object initializer, String key) {
        StateStore store = this.b;
        // A key present in stateFlows takes this branch even when it maps to null; otherwise the
        // plain flows map is used.
        boolean hasStateFlow = ((LinkedHashMap) store.stateFlows).containsKey(key);
        LinkedHashMap values = (LinkedHashMap) store.values;
        if (hasStateFlow) {
            LinkedHashMap stateFlows = (LinkedHashMap) store.stateFlows;
            Object flow = stateFlows.get(key);
            if (flow == null) {
                // An existing value, even null, wins over the initializer: if values maps the key
                // to null and the initializer is 3, the new flow starts at null.
                if (!values.containsKey(key)) {
                    values.put(key, initializer);
                }
                flow = FlowAwaitKt.mutableFlowOf(values.get(key));
                // Cached, so later calls reuse this flow and ignore their initializer; each call
                // still wraps it in a new MutableFlowState.
                stateFlows.put(key, flow);
            }
            MutableValueFlow valueFlow = (MutableValueFlow) flow;
            return new MutableFlowState(valueFlow);
        }
        LinkedHashMap flows = (LinkedHashMap) store.flows;
        Object flow = flows.get(key);
        if (flow == null) {
            if (!values.containsKey(key)) {
                values.put(key, initializer);
            }
            flow = FlowAwaitKt.mutableFlowOf(values.get(key));
            flows.put(key, flow);
        }
        MutableValueFlow valueFlow = (MutableValueFlow) flow;
        return new MutableFlowState(valueFlow);
    }

    public final void c(Object value, String key) {
        // Null is always accepted; a non-null value passes if it is an instance of any listed
        // class, subclasses included, and the scan stops at the first match.
        if (value != null) {
            java.util.List dataClasses = SavableTypes.types;
            java.util.Iterator iterator = dataClasses.iterator();
            boolean accepted = false;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                Object clazz = obj;
                Class jClass = (Class) clazz;
                boolean isInstance = jClass.isInstance(value);
                if (isInstance) {
                    accepted = true;
                    break;
                }
            }
            if (!accepted) {
                // Thrown before the live data or the store is touched, so a rejected value leaves
                // all state as it was.
                throw new IllegalArgumentException("Can't put value with type " + String.valueOf(value.getClass()) + " into saved state");
            }
        } else {
            List types = SavableTypes.types;
        }
        Object saved = this.a.get(key);
        Z_2 liveData;
        if (saved instanceof Z_2) {
            liveData = (Z_2) saved;
        } else {
            liveData = null;
        }
        if (liveData != null) liveData.j(value);
        this.b.set(value, key);
    }

    public q0_2() {
        b = new StateStore(EmptyMap.INSTANCE);
    }
}

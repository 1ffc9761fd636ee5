/*
 * Moshi factory for one polymorphic base class. create builds a SubtypeAdapter that holds one
 * delegate adapter per subtype, in the same order as the labels. Reading first peeks ahead on a
 * copy of the stream to find the label's position, then gives the untouched reader to the delegate
 * at that position or to the fallback. Writing finds the delegate by the value's exact runtime
 * class and puts the label in front of the delegate's JSON object. withSubtype builds up the lists
 * one pair at a time, and each call returns a new factory.
 */
package polymorphic;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decodes a base type by the label in each object's "type" key: labels and subtypes are parallel
 * lists. An object whose label is unknown goes to the fallback adapter, or fails when there is
 * none.
 */
public final class SubtypeAdapterFactory implements JsonAdapter.Factory {
    public static final String LABEL_KEY = "type";

    public final Class baseType;
    public final List labels;
    public final List subtypes;
    public final JsonAdapter fallbackAdapter;

    /**
     * Keeps the given lists as they are, without copying. Labels must hold strings, because the
     * adapter turns them into a String array.
     */
    public SubtypeAdapterFactory(Class baseType, List labels, List subtypes, JsonAdapter fallbackAdapter) {
        this.baseType = baseType;
        this.labels = labels;
        this.subtypes = subtypes;
        this.fallbackAdapter = fallbackAdapter;
    }

    /** A copy of this factory that also maps label to subtype; labels stay unique. */
    public SubtypeAdapterFactory withSubtype(Class subtype, String label) {
        if (subtype == null || label == null) {
            throw new NullPointerException("subtype == null || label == null");
        }
        // The new label is checked against the labels registered so far, so registering the same
        // label a second time throws and this factory stays unchanged.
        if (labels.contains(label)) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        // New lists are made each time, so this factory and any adapter it has already created
        // keep the old lists.
        List newLabels = new ArrayList(labels);
        newLabels.add(label);
        List newSubtypes = new ArrayList(subtypes);
        newSubtypes.add(subtype);
        return new SubtypeAdapterFactory(baseType, newLabels, newSubtypes, fallbackAdapter);
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only the exact base class with no qualifier annotations is handled; returning null lets
        // Moshi ask the next factory. A subtype's raw type differs from baseType, so the lookups
        // below do not come back here.
        if (Types.getRawType(type) != baseType || !annotations.isEmpty()) {
            return null;
        }
        List<JsonAdapter<Object>> adapters = new ArrayList<>(subtypes.size());
        for (Object subtype : subtypes) {
            adapters.add(moshi.adapter((Type) subtype));
        }
        // nullSafe reads JSON null as null and writes a null value as null, so fromJson and toJson
        // below never see null.
        return new SubtypeAdapter(labels, subtypes, adapters, fallbackAdapter).nullSafe();
    }

    static final class SubtypeAdapter extends JsonAdapter<Object> {
        final List<String> labels;
        final List<Type> subtypes;
        final List<JsonAdapter<Object>> adapters;
        final JsonAdapter<Object> fallbackAdapter;
        final JsonReader.Options labelKeyOptions = JsonReader.Options.of(LABEL_KEY);
        /**
         * Its positions match labels and adapters, so the index that selectString returns also
         * picks the delegate.
         */
        final JsonReader.Options labelOptions;

        SubtypeAdapter(List labels, List subtypes, List<JsonAdapter<Object>> adapters, JsonAdapter fallbackAdapter) {
            this.labels = labels;
            this.subtypes = subtypes;
            this.adapters = adapters;
            this.fallbackAdapter = fallbackAdapter;
            this.labelOptions = JsonReader.Options.of((String[]) labels.toArray(new String[0]));
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            // The label is found on a peeked copy, so the original reader stays at the object's
            // start and the chosen adapter reads the whole object, label included. Unknown-name
            // failure is turned off on the copy because labelIndex skips names it does not want.
            JsonReader peeked = reader.peekJson();
            peeked.setFailOnUnknown(false);
            int index;
            try {
                index = labelIndex(peeked);
            } finally {
                // Closing in finally releases the copy even when labelIndex throws.
                peeked.close();
            }
            // -1 only gets here when a fallback exists; without one, labelIndex has already
            // thrown.
            if (index == -1) {
                return fallbackAdapter.fromJson(reader);
            }
            return adapters.get(index).fromJson(reader);
        }

        private int labelIndex(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                // The first "type" key decides, wherever it stands; other names and their values
                // are skipped. Example: for {"id":1,"type":"bike"}, id and 1 are skipped and then
                // "bike" is matched.
                if (reader.selectName(labelKeyOptions) == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                int index = reader.selectString(labelOptions);
                // With a fallback, an unknown label returns -1. Without one, nextString reads the
                // label for the error message.
                if (index == -1 && fallbackAdapter == null) {
                    throw new JsonDataException("Expected one of " + labels + " for key '" + LABEL_KEY + "' but found '" + reader.nextString() + "'. Register a subtype for this label.");
                }
                return index;
            }
            // An object without the key fails even when a fallback exists.
            throw new JsonDataException("Missing label for " + LABEL_KEY);
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            // indexOf matches the exact runtime class, so an instance of a subclass of a
            // registered subtype goes to the fallback or fails.
            int index = subtypes.indexOf(value.getClass());
            if (index == -1) {
                if (fallbackAdapter == null) {
                    throw new IllegalArgumentException("Expected one of " + subtypes + " but found " + value + ", a " + value.getClass() + ". Register this subtype.");
                }
                fallbackAdapter.toJson(writer, value);
                return;
            }
            // A subtype that carries its label as a property of its own writes it itself.
            Object fields = adapters.get(index).toJsonValue(value);
            // Example: with labels [car, bike] and a Bike whose adapter gives {"wheels":2}, the
            // output is {"type":"bike","wheels":2}. The insertion-ordered map puts the label
            // first. A delegate value that is not an object adds nothing after the label.
            Map<Object, Object> object = new LinkedHashMap<>();
            if (!(fields instanceof Map) || !((Map) fields).containsKey(LABEL_KEY)) {
                object.put(LABEL_KEY, labels.get(index));
            }
            if (fields instanceof Map) {
                object.putAll((Map) fields);
            }
            writer.jsonValue(object);
        }
    }
}

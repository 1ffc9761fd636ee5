// Obfuscated helper (R8-merged statics, no library holds it): b reads a JSON text with a Moshi adapter (JsonAdapter.fromJson).
package app.payment2;

import com.squareup.moshi.JsonAdapter;

public final class K4_2 {
    private K4_2() {
    }

    public static Object b(JsonAdapter adapter, String json) throws java.io.IOException {
        return adapter.fromJson(json);
    }
}

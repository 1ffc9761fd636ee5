// Invented name of com.squareup.moshi.Moshi, its Builder and JsonAdapter: each hands on to the real Moshi.
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class JsonParser(builder: Builder) {
    class Builder {
        internal val moshi: Moshi.Builder = Moshi.Builder()
    }

    /** A real JsonAdapter whose fromJson refuses a JSON null. */
    class Adapter<T>(private val adapter: JsonAdapter<T>) {
        fun fromJson(json: String): T = adapter.fromJson(json) ?: throw com.squareup.moshi.JsonDataException("null")

        fun toJson(value: T): String = adapter.toJson(value)
    }

    private val moshi: Moshi = builder.moshi.build()

    fun <T> adapter(type: Class<T>): Adapter<T> = Adapter(moshi.adapter(type))
}

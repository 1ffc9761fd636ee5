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

    /** The invented config-marker form of the constructor (JsonConfig(0)). */
    constructor(@Suppress("UNUSED_PARAMETER") config: JsonConfig) : this(Builder())

    // Kotlin classes go through kotlin-reflect, in the place of the adapters the app's build generated.
    private val moshi: Moshi = builder.moshi.addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()

    fun <T> adapter(type: Class<T>): Adapter<T> = Adapter(moshi.adapter(type))
}

/** Invented name of a Moshi builder's marker argument: JsonParser(JsonConfig(0)) is a plain JsonParser. */
class JsonConfig(@Suppress("UNUSED_PARAMETER") marker: Int)

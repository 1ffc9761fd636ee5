// Obfuscated Moshi calls (no library holds these names): b0_2(b0_2.a_2()) builds a Moshi from a new
// Builder, a(type) gives its adapter and b(json) reads a value; each hands on to the real Moshi.
package hj

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class b0_2(builder: a_2) {
    private val moshi: Moshi = builder.builder.build()

    fun <T> a(type: Class<T>): Adapter<T> = Adapter(moshi.adapter(type))

    /** A new Moshi.Builder. */
    class a_2 {
        val builder: Moshi.Builder = Moshi.Builder()
    }

    class Adapter<T>(private val adapter: JsonAdapter<T>) {
        fun b(json: String): T? = adapter.fromJson(json)
    }
}

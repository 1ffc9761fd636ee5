// Obfuscated holder of the JSON adapter factory that the app adds to its Moshi builders: a IS moshi-kotlin's KotlinJsonAdapterFactory.
package Fl

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object a_2 {
    @JvmField val a = KotlinJsonAdapterFactory()
}

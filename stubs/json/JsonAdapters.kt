// Invented name of moshi-kotlin's KotlinJsonAdapterFactory (com.squareup.moshi:moshi-kotlin): this IS that factory.
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonAdapters : JsonAdapter.Factory by KotlinJsonAdapterFactory()

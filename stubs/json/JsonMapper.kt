// Obfuscated constructor call of com.squareup.moshi.Moshi from its Builder: hands on to the real Builder.build().
@file:JvmName("JsonMapperKt")
package json

import com.squareup.moshi.Moshi

fun JsonMapper(builder: Moshi.Builder): Moshi = builder.build()

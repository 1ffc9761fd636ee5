// Obfuscated constructor call of com.squareup.moshi.Moshi from its Builder: hands on to the real Builder.build().
@file:JvmName("JsonMapperKt")
package hj

import com.squareup.moshi.Moshi

/** Kotlin classes go through kotlin-reflect, in the place of the adapters the app's build generated. */
fun JsonMapper(builder: Moshi.Builder): Moshi = builder.addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()

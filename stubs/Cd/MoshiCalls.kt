// Obfuscated Moshi calls (builder, build, adapter, fromJson): each hands on to the real com.squareup.moshi classes.
@file:JvmName("MoshiCalls")
package Cd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** A new Moshi.Builder; the int is the unused marker of the obfuscated constructor. */
fun A_2(@Suppress("UNUSED_PARAMETER") marker: Int): Moshi.Builder = Moshi.Builder()

/** Builds it; Kotlin classes go through kotlin-reflect, in the place of the adapters the app's build generated. */
fun D_2(builder: Moshi.Builder): Moshi = builder.addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()

fun Moshi.Builder.a(factory: JsonAdapter.Factory): Moshi.Builder = add(factory)

fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

fun <T> JsonAdapter<T>.b(json: String): T? = fromJson(json)

fun <T> JsonAdapter<T>.d(value: T): String = toJson(value)

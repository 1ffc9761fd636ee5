// Obfuscated names of Retrofit's HttpException (o_2) and its members (a: the status code, b: the response, c: the error body): each is the real retrofit2 class or hands on to it.
@file:JvmName("HttpErrors")
package ij

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

typealias o_2 = HttpException

val HttpException.a: Int get() = code()

val HttpException.b: Response<*>? get() = response()

val Response<*>.c: ResponseBody? get() = errorBody()

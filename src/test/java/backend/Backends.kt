package backend

import codec.ArgumentDecoder
import codec.DecoderConfig
import converters.JsonConverterFactory
import okhttp3.OkHttpClient
import rest.RestClientBuilder
import retrofit2.HttpException

/**
 * Runs the backend replacement and builds the app's API interfaces against it the way the app's
 * container does (RestClientBuilder, the lenient JSON converter, the backend.url setting).
 */
class Backends(config: DecoderConfig = DecoderConfig(0)) : AutoCloseable {
    val backend: RiderBackend = RiderBackend().start(0)
    private val client = run {
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
        try {
            RestClientBuilder().addConverter(JsonConverterFactory(1, ArgumentDecoder(config)))
                .baseUrl("https://app.service.example/api/v1/").also { it.client = OkHttpClient() }.build()
        } finally {
            System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        }
    }

    fun <T> api(type: Class<T>): T = client.create(type)

    override fun close() = backend.stop()
}

/** The HTTP status that block was refused with. */
suspend fun refusal(block: suspend () -> Unit): Int =
    try {
        block()
        throw AssertionError("the request was not refused")
    } catch (e: HttpException) {
        e.code()
    }

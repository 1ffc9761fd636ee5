package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the app-wide content of the backend.
 */
class ApiClient(private val api: RiderApi) {
    /** The start sliders, read once per collection; a failed read gives no sliders. */
    fun sliders(): Flow<Sliders> = flow {
        val sliders = try {
            api.sliders()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            gz.a_2.a.apply { d("ApiClient") }.c(e)
            Sliders()
        }
        emit(sliders)
    }
}

/*
 * Packs the stored items, two optional strings and the optional flag into a TaxiClassesBody in
 * that order, then posts it through the repository's service. Nothing is cached, so each
 * invocation sends a new request.
 */
package app.taxi.network

import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

public class FetchClassesContinuation(
    public val repository: RentalRepository,
    public val items: ArrayList<*>,
    public val text: String?,
    public val secondText: String?,
    public val option: Boolean?
) : suspend () -> TaxiClassesResponseSuccess {
    override suspend fun invoke(): TaxiClassesResponseSuccess {
        val service = repository.service
        val body = TaxiClassesBody(items, text, secondText, option)
        return service.fetchClasses(body)
    }
}

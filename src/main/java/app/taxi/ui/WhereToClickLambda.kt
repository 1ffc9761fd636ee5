package app.taxi.ui

import android.location.Location

// Longitude is passed before latitude.
private suspend fun whereToClickLambda(
    apiClient: TaxiViewModel,
    location: Location,
) = apiClient.apiClient.sendEvent(
    "WHERE_TO_BUTTON_CLICKED",
    location.longitude,
    location.latitude,
)

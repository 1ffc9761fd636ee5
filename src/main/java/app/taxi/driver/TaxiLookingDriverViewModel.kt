/*
 * Reads a URL-encoded argument string from the saved state, decodes it as UTF-8 and parses it into
 * TaxiLookingDriverArgs once, during construction. It also keeps the rate repository and the
 * location observer for later use.
 */
package app.taxi.driver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.args.ArgumentDecoder
import app.args.DecoderConfig
import app.location.LocationObserver
import app.map.zone.RateRepository
import java.net.URLDecoder
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs

class TaxiLookingDriverViewModel(
    savedStateHandle: SavedStateHandle,
    val driverRepository: RateRepository,
    val tripTracker: LocationObserver
) : ViewModel() {

    val args: TaxiLookingDriverArgs

    init {
        val config = DecoderConfig(0)
        val decoder = ArgumentDecoder(config)
        // A missing key fails construction with a plain Throwable, and no default is used.
        val raw = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // Percent escapes are undone before parsing, so "%20" and "+" both become a space.
        val decoded = URLDecoder.decode(raw, "utf-8")
        args = decoder.forClass(TaxiLookingDriverArgs::class.java).decode(decoded) as TaxiLookingDriverArgs
    }
}

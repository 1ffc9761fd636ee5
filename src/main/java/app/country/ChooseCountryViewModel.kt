/*
 * Filters the country list as the rider types and hands the chosen country's ISO code back to the
 * previous screen. Each new searchQuery value re-filters Country.entries into countries.
 * onCountryClick pops this route with the code as a navigation result.
 */
package app.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceStore
import country.Country
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import navigation.AppNavigator
import navigation.NavigationCommand

/**
 * The countries of chooseCountryRoute, found by name, code or dial code as [searchQuery] is typed;
 * the chosen one goes back to the screen below under [RESULT_KEY] (its ISO code).
 */
class ChooseCountryViewModel(val navigator: AppNavigator, private val preferenceStore: PreferenceStore) : ViewModel() {
    val searchQuery = MutableStateFlow("")

    /**
     * The query is trimmed before matching. Eager sharing starts with every country, so the screen
     * has the full list before anything is typed.
     */
    val countries: StateFlow<List<Country>> = searchQuery.map { query -> Country.entries.filter { matches(it, query.trim()) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Country.entries)

    /**
     * The inclusive pop removes chooseCountryRoute itself and delivers the result to the entry
     * below it.
     */
    fun onCountryClick(country: Country) = navigator.navigate(
        NavigationCommand.PopBackStack("chooseCountryRoute", true, NavigationCommand.NavigationResult(country.isoCode, RESULT_KEY, null)),
    )

    companion object {
        const val RESULT_KEY = "ChooseCountryNavigationResult"

        // The name is localized by the device's default locale, so name search matches the
        // language the rider sees.
        fun name(country: Country): String = Locale("", country.isoCode).displayCountry

        // An empty query matches every country. Otherwise a country matches when its name contains
        // the query, its ISO code equals it, or its dial code starts with it. For "+44", the
        // leading + is dropped and the dial code is compared with "44".
        private fun matches(country: Country, query: String) = query.isEmpty() ||
            name(country).contains(query, ignoreCase = true) || country.isoCode.equals(query, ignoreCase = true) ||
            country.dialCode.startsWith(query.removePrefix("+"))
    }
}

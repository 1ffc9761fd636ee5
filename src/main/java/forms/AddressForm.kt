package forms

/** An address being entered; the country is chosen from a list (app.flow.ActionHandler kind 9). */
class AddressForm {
    var country: String? = null
        private set

    fun selectCountry(country: String) {
        this.country = country
    }
}

/*
 * Lists the countries whose phone numbers a rider can enter, each with its two-letter code and its
 * dial prefix, written without a plus sign. Both lookups scan the entries in declaration order and
 * return the first match, or null.
 */
package country

/** The countries a rider's phone number can come from: ISO 3166 code and international dial code. */
enum class Country(val isoCode: String, val dialCode: String) {
    AT("AT", "43"), BE("BE", "32"), BG("BG", "359"), CH("CH", "41"), CY("CY", "357"), CZ("CZ", "420"),
    DE("DE", "49"), DK("DK", "45"), EE("EE", "372"), ES("ES", "34"), FI("FI", "358"), FR("FR", "33"),
    GB("GB", "44"), GR("GR", "30"), HR("HR", "385"), HU("HU", "36"), IE("IE", "353"), IT("IT", "39"),
    LT("LT", "370"), LU("LU", "352"), LV("LV", "371"), MT("MT", "356"), NL("NL", "31"), NO("NO", "47"),
    PL("PL", "48"), PT("PT", "351"), RO("RO", "40"), RS("RS", "381"), SE("SE", "46"), SI("SI", "386"),
    SK("SK", "421"), UA("UA", "380"), US("US", "1");

    companion object {
        /**
         * Matching ignores case, so "de" finds DE.
         */
        fun findByIsoCode(isoCode: String): Country? = entries.firstOrNull { it.isoCode.equals(isoCode, true) }

        /**
         * The match is exact, so "+49" or "049" returns null.
         */
        fun fromDialCode(dialCode: String): Country? = entries.firstOrNull { it.dialCode == dialCode }
    }
}

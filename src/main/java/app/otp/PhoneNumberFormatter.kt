package app.otp

/**
 * A phone number's form for one country: the dial [getPrefix], the display pattern, the number's
 * display [getTransformation], the typed input kept ([filter]) and the number as sent ([format],
 * international form).
 */
abstract class PhoneNumberFormatter {
    abstract fun getCode(): String

    abstract fun getPattern(): String

    abstract fun getPrefix(): String

    abstract fun getTransformation(): F1.J_2

    abstract fun format(str: String): String

    abstract fun filter(str: String): String

    companion object {
        fun isAllowedChar(ch: Char): Boolean = ch in '0'..'9'

        /** The formatter of the country [isoCode]: its pattern where one is known, else a plain international number. */
        fun forCountry(isoCode: String): PhoneNumberFormatter =
            PhoneNumberMetadata.forCountry(isoCode)?.let { PatternPhoneNumberFormatter(it) } ?: FixedPhoneNumberFormatter(isoCode)
    }
}

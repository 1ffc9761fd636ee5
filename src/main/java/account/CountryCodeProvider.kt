package account

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The country the rider is most likely in: the mobile network's, else the SIM's, else the device locale's. */
class CountryCodeProvider(private val context: Context) {
    fun getCountryIsoCode(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val code = telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return code.uppercase(Locale.ROOT)
    }
}

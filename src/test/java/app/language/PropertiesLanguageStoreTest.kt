package app.language

import com.onesignal.user.internal.properties.PropertiesModelStore
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PropertiesLanguageStoreTest {

    @Test
    fun storedLanguageWinsOverTheDeviceLanguage() {
        val store = PropertiesLanguageStore(PropertiesModelStore())
        assertEquals(Locale.getDefault().language, store.language)
        store.language = "et"
        assertEquals("et", store.language)
    }
}

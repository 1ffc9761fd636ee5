/*
 * Checks PropertiesLanguageStore over a PropertiesModelStore backed by preferences kept in memory.
 * With nothing stored it reports the device language, and a language written through it is the one
 * it reads back.
 */
package app.language

import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.user.internal.properties.PropertiesModelStore
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PropertiesLanguageStoreTest {

    /** The push SDK's preferences, kept in memory. */
    private class MemoryPreferences : IPreferencesService {
        /**
         * Keys join the store name and key as "store/key", so the same key in two stores stays
         * apart.
         */
        private val values = HashMap<String, Any?>()
        /**
         * A key never saved and a key saved as null both give the default because of the elvis
         * operator. The cast to T is unchecked, so a value of the wrong type would fail only where
         * the caller uses it.
         */
        private fun <T> read(store: String, key: String, default: T?): T? = (values["$store/$key"] ?: default) as T?
        override fun getString(store: String, key: String, defValue: String?) = read(store, key, defValue)
        override fun getBool(store: String, key: String, defValue: Boolean?) = read(store, key, defValue)
        override fun getInt(store: String, key: String, defValue: Int?) = read(store, key, defValue)
        override fun getLong(store: String, key: String, defValue: Long?) = read(store, key, defValue)
        override fun getStringSet(store: String, key: String, defValue: Set<String>?) = read(store, key, defValue)
        override fun saveString(store: String, key: String, value: String?) { values["$store/$key"] = value }
        override fun saveBool(store: String, key: String, value: Boolean?) { values["$store/$key"] = value }
        override fun saveInt(store: String, key: String, value: Int?) { values["$store/$key"] = value }
        override fun saveLong(store: String, key: String, value: Long?) { values["$store/$key"] = value }
        override fun saveStringSet(store: String, key: String, value: Set<String>?) { values["$store/$key"] = value }
    }

    @Test
    fun storedLanguageWinsOverTheDeviceLanguage() {
        val store = PropertiesLanguageStore(PropertiesModelStore(MemoryPreferences()))
        // Compared with Locale.getDefault at run time, so the test holds whatever the machine's
        // locale is.
        assertEquals(Locale.getDefault().language, store.language)
        store.language = "et"
        // After the write, the stored "et" wins over the device language.
        assertEquals("et", store.language)
    }
}

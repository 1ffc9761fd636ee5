/*
 * Supplies the language from the stored properties model and falls back to the device language
 * when none is stored. Writes go straight to that model.
 */
package app.language;

import com.onesignal.user.internal.properties.PropertiesModelStore;

import com.onesignal.core.internal.language.ILanguageContext;
import com.onesignal.core.internal.language.impl.LanguageProviderDevice;

public final class PropertiesLanguageStore implements ILanguageContext {
    private final PropertiesModelStore _propertiesModelStore;
    /**
     * Created once in the constructor. Only consulted when the model holds no language.
     */
    private LanguageProviderDevice deviceLanguageProvider;

    public PropertiesLanguageStore(PropertiesModelStore propertiesModelStore) {
        this._propertiesModelStore = propertiesModelStore;
        this.deviceLanguageProvider = new LanguageProviderDevice();
    }

    @Override
    public String getLanguage() {
        String language = _propertiesModelStore.getModel().getLanguage();
        // A null stored language is the only case that reaches the device provider, so an empty
        // string is still returned as stored.
        return language == null ? deviceLanguageProvider.getLanguage() : language;
    }

    @Override
    public void setLanguage(String value) {
        _propertiesModelStore.getModel().setLanguage(value);
    }
}

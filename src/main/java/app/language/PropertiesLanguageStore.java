package app.language;

import com.onesignal.user.internal.properties.PropertiesModelStore;

import localization.LanguageContext;

/**
 * Language reads and writes go through the properties model; device language is only a fallback.
 */
public final class PropertiesLanguageStore implements LanguageContext {
    private final PropertiesModelStore _propertiesModelStore;
    private DeviceLanguageProvider deviceLanguageProvider;

    public PropertiesLanguageStore(PropertiesModelStore propertiesModelStore) {
        this._propertiesModelStore = propertiesModelStore;
        this.deviceLanguageProvider = new DeviceLanguageProvider();
    }

    @Override
    public String getLanguage() {
        // A stored language wins; the device language is read only when the model holds null.
        String language = _propertiesModelStore.getModel().getLanguage();
        return language == null ? deviceLanguageProvider.getLanguage() : language;
    }

    @Override
    public void setLanguage(String value) {
        _propertiesModelStore.getModel().setLanguage(value);
    }
}

// Stand-in for the push SDK's device language lookup (not rebuilt): the language of the default locale.
package app.language;

import java.util.Locale;

public class DeviceLanguageProvider {
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}

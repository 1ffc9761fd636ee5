// Stand-in for the push SDK's user properties (not rebuilt): only the language the app reads and writes.
package com.onesignal.user.internal.properties;

public class PropertiesModel {
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

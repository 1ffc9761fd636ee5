// Stand-in for the push SDK's language setting interface (not rebuilt): the members its implementation overrides.
package localization;

public interface LanguageContext {
    String getLanguage();

    void setLanguage(String value);
}

/*
 * Global mutable switches read statically by the translation code; until set they hold false and
 * null.
 */
package models;

/**
 * The app's translation settings, set by the app.
 */
public class AppConfig {
    public static boolean langShopEnabled;
    public static boolean translationEnabled;
    public static String translationUrl;
    public static String targetLanguage;

    public static boolean isLangShopEnabled() {
        return langShopEnabled;
    }

    public static boolean isTranslationEnabled() {
        return translationEnabled;
    }
}

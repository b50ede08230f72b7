/*
 * A plain mutable record with no checks; addKey fills it, and parseTranslations and apply read it
 * by position.
 */
package translation;

/**
 * One text to translate. type and key say which model field it is, index which model in its list,
 * subIndex and detailIndex which entry inside it; translatedValue is filled from the reply.
 */
public class TranslationKey {
    public String type;
    public String key;
    public int index;
    public int subIndex;
    public int detailIndex;
    public String value;
    public String translatedValue;
}

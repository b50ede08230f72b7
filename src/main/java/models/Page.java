/*
 * A ContentItem kind with no extra state, cached in its own TranslationCache slot.
 */
package models;

public class Page extends ContentItem {
    public Page(String title, String content) {
        super(title, content);
    }
}

/*
 * A ContentItem kind with no extra state, so translation treats it like any ContentItem.
 */
package models;

public class Blog extends ContentItem {
    public Blog(String title, String content) {
        super(title, content);
    }
}

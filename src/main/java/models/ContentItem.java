/*
 * Mutable title and body; translation overwrites both in place through the setters, so every
 * holder of the object sees the translated text afterwards.
 */
package models;

/**
 * A piece of content with a title and a body.
 */
public class ContentItem {
    private String title;
    private String content;

    public ContentItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

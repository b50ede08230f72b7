/*
 * A category with a fixed id and a translatable title; only the title changes, through setTitle.
 */
package models;

public class ShopCategory {
    private final String categoryId;
    private String title;

    public ShopCategory(String categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

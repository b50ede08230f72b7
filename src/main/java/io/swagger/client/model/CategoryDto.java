/*
 * An immutable pair of ids read through b and c; both are stored as given, nulls included.
 */
package io.swagger.client.model;

/**
 * A category as the app's backend lists it.
 */
public class CategoryDto {
    private final Long id;
    private final String categoryId;

    public CategoryDto(Long id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    /** The backend's id. */
    public Long b() {
        return id;
    }

    /** The store's id of the category. */
    public String c() {
        return categoryId;
    }
}

/*
 * A mutable product whose title, description and nested variant names are rewritten in place by
 * translation. The getters return the live lists, so callers add entries through them. Translation
 * keys address those entries by position, so reordering the lists after keys are built points keys
 * at the wrong entries.
 */
package models;

import java.util.ArrayList;
import java.util.List;

public class Product {
    private String title;
    private String description;
    private final List<VariantType> variantTypes = new ArrayList<>();
    private final List<Variant> variants = new ArrayList<>();

    public Product(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<VariantType> getVariantTypes() {
        return variantTypes;
    }

    public List<Variant> getVariants() {
        return variants;
    }
}

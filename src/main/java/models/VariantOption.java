/*
 * One option's name, overwritten in place when a keyVariantInfo translation is applied.
 */
package models;

public class VariantOption {
    private String name;

    public VariantOption(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

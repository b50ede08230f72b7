/*
 * One variant type's name, overwritten in place when a keyVariantType translation is applied.
 */
package models;

public class VariantType {
    private String name;

    public VariantType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

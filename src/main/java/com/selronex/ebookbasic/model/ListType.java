package com.selronex.ebookbasic.model;

/**
 * How book lists are laid out: 1 is a list, 2 a grid.
 */
public class ListType {
    private int id;
    private String name;

    /**
     * Saved as JSON by field name; renaming a field loses the stored value.
     */
    public ListType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

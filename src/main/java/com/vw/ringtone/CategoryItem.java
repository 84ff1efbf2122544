/*
 * Holds one category's id and display name, both defaulting to empty strings.
 */
package com.vw.ringtone;

public class CategoryItem {
    public String id="";
    public String name="";

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

/*
 * Plain data for one category; title repeats the given name.
 */
package app.model;

public class CategoryItem {
    public String id, name, title, image;

    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = this.title = name;
        this.image = image;
    }
}

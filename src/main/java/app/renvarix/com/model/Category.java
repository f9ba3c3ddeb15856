package app.renvarix.com.model;

/**
 * A service category tile. The home list also carries the sub-category it opens and its
 * base_type (1 = vehicle service); the short form leaves both at 0.
 */
public class Category {
    private int categoryId;
    private int subCategoryId;
    private String title;
    private String image;
    private int base_type;

    public Category(int categoryId, int subCategoryId, String title, String image, int base_type) {
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.image = image;
        this.base_type = base_type;
    }

    public Category(int categoryId, String title, String image) {
        this.categoryId = categoryId;
        this.title = title;
        this.image = image;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getBase_type() {
        return base_type;
    }
}

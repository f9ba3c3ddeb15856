/*
 * Holds one favourited item: its wish id, the subcategory and category ids it sits under, a
 * display title and image, a base type number, a unit type string and a last-item flag. The
 * constructor sets every field and each setter replaces one, with no checks on any value.
 */
package app.renvarix.com.model;

public class Favorite {
    /**
     * wishId is the key FavoriteList uses to tell entries apart, so two objects with the same
     * wishId count as one favourite there, whatever their other fields hold.
     */
    private int wishId, subCategoryId;
    private String title, image;
    private int categoryId, base_type;
    private String unit_type;
    /**
     * isLastItem is only stored and returned here; nothing in this class works it out from a
     * position in a list.
     */
    private boolean isLastItem;

    public Favorite(int wishId, int subCategoryId, String title, String image, int categoryId, int base_type, String unit_type, boolean isLastItem) {
        this.wishId = wishId;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.image = image;
        this.categoryId = categoryId;
        this.base_type = base_type;
        this.unit_type = unit_type;
        this.isLastItem = isLastItem;
    }

    public int getWishId() {
        return wishId;
    }

    public void setWishId(int wishId) {
        this.wishId = wishId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }
}

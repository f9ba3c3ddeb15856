/*
 * Plain data holder for one sub-category row: several integer ids, a title, an image reference,
 * base and unit type, and a flag, each with a getter and setter.
 */
package app.renvarix.com.model;

public class SubCategory {

    private int wish_id;
    private int catId;
    private int subCategoryId;
    private int base_type;
    private String unit_type;
    private String title;
    private String image;
    private int flag;

    /**
     * Short form used when no category, base type or unit type is supplied: catId and base_type
     * stay 0 and unit_type stays null, so readers of those getters must allow for these defaults.
     */
    public SubCategory(int wish_id, int subCategoryId, String title, String image, int flag) {
        this.wish_id = wish_id;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.image = image;
        this.flag = flag;
    }

    /**
     * Full form that sets every field; the argument order differs from the field order, because
     * title and image come before base_type and unit_type, and swapping the string arguments
     * title, image and unit_type would still compile.
     */
    public SubCategory(int wish_id, int catId, int subCategoryId, String title, String image, int base_type, String unit_type, int flag) {
        this.wish_id = wish_id;
        this.catId = catId;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.image = image;
        this.base_type = base_type;
        this.unit_type = unit_type;
        this.flag = flag;
    }

    public int getWish_id() {
        return wish_id;
    }

    public void setWish_id(int wish_id) {
        this.wish_id = wish_id;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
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
}

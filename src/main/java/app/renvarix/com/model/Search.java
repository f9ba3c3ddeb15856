package app.renvarix.com.model;

/**
 * A bookable sub-category as search results and category listings return it. flag is 1 when the
 * user has it in the wish list (wish_id), 0 otherwise; base_type 1 is a vehicle service.
 */
public class Search {
    private int wish_id;
    private int subCategoryId;
    private int categoryId;
    private String title;
    private String image;
    private int flag;
    private int base_type;
    private String unit_type;

    public Search(int wish_id, int subCategoryId, int categoryId, String title, String image, int flag, int base_type, String unit_type) {
        this.wish_id = wish_id;
        this.subCategoryId = subCategoryId;
        this.categoryId = categoryId;
        this.title = title;
        this.image = image;
        this.flag = flag;
        this.base_type = base_type;
        this.unit_type = unit_type;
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

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getBase_type() {
        return base_type;
    }

    public String getUnit_type() {
        return unit_type;
    }
}

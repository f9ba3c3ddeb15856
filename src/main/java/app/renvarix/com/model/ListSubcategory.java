/*
 * Holds one subcategory: id, title, image, a numeric base type and license value, an instruction
 * text, a unit type, and a margin type with its margin value. All are given to one constructor and
 * can be replaced by setters. ListSubCategoryList looks these values up by title.
 */
package app.renvarix.com.model;

public class ListSubcategory {
    /**
     * base_type and license_ are ints read back by ListSubCategoryList.getBaseType and
     * getLicenseType, which return 0 when no title matches.
     */
    private int subCategoryId, base_type,  license_;
    /**
     * margin is a string, so any numeric use needs a parse by the caller; margin_type and
     * unit_type are free text with no checked set of values.
     */
    private String title, image, instruction,unit_type,margin_type,margin;


    public ListSubcategory(int subCategoryId, String title, String image, int base_type, int license_, String instruction,String unit_type,String margin_type,String margin) {
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.image = image;
        this.base_type = base_type;
        this.license_ = license_;
        this.instruction = instruction;
        this.unit_type = unit_type;
        this.margin_type = margin_type;
        this.margin = margin;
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

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
    }

    public int getLicense_() {
        return license_;
    }

    public void setLicense_(int license_) {
        this.license_ = license_;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getMargin_type() {
        return margin_type;
    }

    public void setMargin_type(String margin_type) {
        this.margin_type = margin_type;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }
}

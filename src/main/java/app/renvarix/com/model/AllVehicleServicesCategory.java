package app.renvarix.com.model;

/**
 * A category heading of the all-services listing; its sub-categories are matched by categoryId.
 */
public class AllVehicleServicesCategory {
    private int categoryId;
    private String categoryName;

    public AllVehicleServicesCategory(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

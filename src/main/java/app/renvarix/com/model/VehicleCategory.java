package app.renvarix.com.model;

/**
 * A vehicle service tile on the home screen: a Category whose base_type is always 1 (vehicle).
 */
public class VehicleCategory extends Category {

    public VehicleCategory(int categoryId, int subCategoryId, String title, String image) {
        super(categoryId, subCategoryId, title, image, 1);
    }
}

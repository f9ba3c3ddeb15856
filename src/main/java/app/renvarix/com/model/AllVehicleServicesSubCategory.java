package app.renvarix.com.model;

/**
 * A sub-category of the all-services listing: the same data as a Search result plus its
 * service_type. Note the constructor's argument order, which follows that listing's JSON.
 */
public class AllVehicleServicesSubCategory extends Search {
    private int service_type;

    public AllVehicleServicesSubCategory(int categoryId, int subCategoryId, int wish_id, String title, String image, int base_type,
                                         int service_type, String unit_type, int flag) {
        super(wish_id, subCategoryId, categoryId, title, image, flag, base_type, unit_type);
        this.service_type = service_type;
    }
}

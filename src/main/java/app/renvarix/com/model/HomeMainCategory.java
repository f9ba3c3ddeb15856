package app.renvarix.com.model;

/**
 * A main category tile of the home screen, the same data as Category.
 */
public class HomeMainCategory extends Category {

    public HomeMainCategory(int categoryId, int subCategoryId, String title, String image, int base_type) {
        super(categoryId, subCategoryId, title, image, base_type);
    }
}

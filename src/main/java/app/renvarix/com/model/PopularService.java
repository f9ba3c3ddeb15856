package app.renvarix.com.model;

/**
 * A popular service entry, the same data as Category.
 */
public class PopularService extends Category {

    public PopularService(int categoryId, String title, String image) {
        super(categoryId, title, image);
    }
}

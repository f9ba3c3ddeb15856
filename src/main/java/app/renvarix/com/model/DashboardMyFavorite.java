package app.renvarix.com.model;

/**
 * An id and name pair; DashboardMyFavoriteList maps the name back to this id.
 */
public class DashboardMyFavorite {
    private int f_id;
    private String name;

    public DashboardMyFavorite(int f_id, String name) {
        this.f_id = f_id;
        this.name = name;
    }

    public int getF_id() {
        return f_id;
    }

    public String getName() {
        return name;
    }
}

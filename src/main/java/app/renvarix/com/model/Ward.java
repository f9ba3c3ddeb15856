package app.renvarix.com.model;

/**
 * An id and name pair; WardList maps the name back to this id.
 */
public class Ward {
    private int ward_id;
    private String ward;

    public Ward(int ward_id, String ward) {
        this.ward_id = ward_id;
        this.ward = ward;
    }

    public int getWard_id() {
        return ward_id;
    }

    public String getWard() {
        return ward;
    }
}

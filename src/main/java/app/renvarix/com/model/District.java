package app.renvarix.com.model;

/**
 * An id and name pair; DistrictList maps the name back to this id.
 */
public class District {
    private int district_id;
    private String district;

    public District(int district_id, String district) {
        this.district_id = district_id;
        this.district = district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict() {
        return district;
    }
}

/*
 * Data holder for a service as shown on a profile: the MyServices fields plus unit type and rate,
 * base type, margin type and margin, an availability code and a numeric total rating. One
 * constructor takes all fourteen values in a fixed order, and the setters replace them one at a
 * time with no checks or conversion.
 */
package app.renvarix.com.model;

public class MyServicesProfile {
    /**
     * availability is an int code; its values are not interpreted here.
     */
    private int serviceId, subCategoryId,availability;
    /**
     * These are the same fare and description strings as in MyServices, stored as given.
     */
    private String title, base_fare, hourly_fare, daily_fare, description;
    /**
     * base_type is a String here, while ListSubcategory keeps it as an int, so moving the value
     * between them needs a conversion.
     */
    private String unit_type,unit_rate,base_type,margin_type,margin;
    /**
     * totalRating is a double, unlike the string ratings in LabourListing, so it can be compared
     * or averaged directly.
     */
    private double totalRating;


    /**
     * Ten String parameters run in a row from title to margin, so swapped arguments compile
     * without error; match the order of the assignments below.
     */
    public MyServicesProfile(int serviceId, int subCategoryId, String title, String base_fare, String hourly_fare, String daily_fare, String description, String unit_type, String unit_rate, String base_type, String margin_type, String margin, int availability, double totalRating) {
        this.serviceId = serviceId;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.base_fare = base_fare;
        this.hourly_fare = hourly_fare;
        this.daily_fare = daily_fare;
        this.description = description;
        this.unit_type = unit_type;
        this.unit_rate = unit_rate;
        this.base_type = base_type;
        this.margin_type = margin_type;
        this.margin = margin;
        this.availability = availability;
        this.totalRating = totalRating;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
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

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public String getHourly_fare() {
        return hourly_fare;
    }

    public void setHourly_fare(String hourly_fare) {
        this.hourly_fare = hourly_fare;
    }

    public String getDaily_fare() {
        return daily_fare;
    }

    public void setDaily_fare(String daily_fare) {
        this.daily_fare = daily_fare;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public void setUnit_rate(String unit_rate) {
        this.unit_rate = unit_rate;
    }

    /**
     * Returns the string form; parse it before comparing it with the int from
     * ListSubCategoryList.getBaseType.
     */
    public String getBase_type() {
        return base_type;
    }

    public void setBase_type(String base_type) {
        this.base_type = base_type;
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

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public double getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(double totalRating) {
        this.totalRating = totalRating;
    }
}

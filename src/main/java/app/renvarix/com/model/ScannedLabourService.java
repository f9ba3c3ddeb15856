/*
 * Value object for a scanned labour service: category and subcategory ids, title, three fare
 * strings, base and service types, unit type and rate, job, review and rating totals, and its own
 * id. The one constructor takes all fourteen values in field order, and every field has a getter
 * and setter.
 */
package app.renvarix.com.model;

public class ScannedLabourService {

    /**
     * Most fields have no access modifier, so classes in this package may reach them directly;
     * only unit_type and unit_rate are private.
     */
    int subCategoryId;

    int categoryId;

    String title;

    /**
     * Fares are strings, so any numeric use needs parsing, and a malformed value fails only at
     * that point.
     */
    String base_fare;

    String hourly_fare;

    String daily_fare;

    int base_type;

    /**
     * Private, unlike its neighbours, so this and unit_rate change only through their setters.
     */
    private String unit_type;

    private String unit_rate;

    int service_type;
    /**
     * An int here, whereas the review and rating totals next to it are strings.
     */
    int totalJob;

    String totalreviews;

    String totalRating;

    /**
     * A separate id from subCategoryId and categoryId; nothing ties the three together.
     */
    int id;



    /**
     * Fourteen positional parameters with runs of the same type, such as base_fare, hourly_fare
     * and daily_fare. Swapping two of them compiles but stores them under the wrong names.
     */
    public ScannedLabourService(int subCategoryId, int categoryId, String title, String base_fare, String hourly_fare, String daily_fare, int base_type, String unit_type, String unit_rate, int service_type, int totalJob, String totalreviews, String totalRating, int id) {
        this.subCategoryId = subCategoryId;
        this.categoryId = categoryId;
        this.title = title;
        this.base_fare = base_fare;
        this.hourly_fare = hourly_fare;
        this.daily_fare = daily_fare;
        this.base_type = base_type;
        this.unit_type = unit_type;
        this.unit_rate = unit_rate;
        this.service_type = service_type;
        this.totalJob = totalJob;
        this.totalreviews = totalreviews;
        this.totalRating = totalRating;
        this.id = id;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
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

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getTotalJob() {
        return totalJob;
    }

    public void setTotalJob(int totalJob) {
        this.totalJob = totalJob;
    }

    public String getTotalreviews() {
        return totalreviews;
    }

    public void setTotalreviews(String totalreviews) {
        this.totalreviews = totalreviews;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

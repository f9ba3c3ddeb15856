/*
 * Holds one service: its id, the subcategory it belongs to, a title, base, hourly and daily fares,
 * and a description. Values go in through the constructor or the setters and are read back
 * unchanged.
 */
package app.renvarix.com.model;

public class MyServices {
    /**
     * serviceId is the key MyServicesList.getMyServiceName searches by.
     */
    private int serviceId, subCategoryId;
    /**
     * The fares are strings, so no arithmetic or format check happens here; MyServicesList keys
     * its lookups on description rather than title.
     */
    private String title, base_fare, hourly_fare, daily_fare, description;


    /**
     * The three fare strings come in a row and nothing here tells them apart, so swapped arguments
     * go unnoticed.
     */
    public MyServices(int serviceId, int subCategoryId, String title, String base_fare, String hourly_fare, String daily_fare, String description) {
        this.serviceId = serviceId;
        this.subCategoryId = subCategoryId;
        this.title = title;
        this.base_fare = base_fare;
        this.hourly_fare = hourly_fare;
        this.daily_fare = daily_fare;
        this.description = description;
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
}

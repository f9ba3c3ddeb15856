/*
 * Keeps one shared catalogue of AllVehicleServicesCategory entries, created on the first
 * getInstance call, and translates between category names and ids by linear scans over it.
 * getCategories builds a label list with a fixed prompt in front, and a selected category is
 * stored apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AllVehicleServicesCategoryList {

    private static AllVehicleServicesCategoryList _instance;
    private AllVehicleServicesCategory AllVehicleServicesCategory;

    private AllVehicleServicesCategoryList() {

    }

    public static AllVehicleServicesCategoryList getInstance() {
        if (_instance == null) {
            _instance = new AllVehicleServicesCategoryList();
        }
        return _instance;
    }

    private ArrayList<AllVehicleServicesCategory> list = new ArrayList<>();

    public void add(AllVehicleServicesCategory s) {
        list.add(s);
    }

    public ArrayList<AllVehicleServicesCategory> getList() {
        return list;
    }

    /**
     * Returns the id of the first entry whose name equals name, or -1 if none does; a null
     * argument matches nothing and so yields -1.
     */
    public int getCategoryId(String name) {
        for (AllVehicleServicesCategory s : list) {
            if (s.getCategoryName().equals(name)) {
                return s.getCategoryId();
            }
        }
        return -1;
    }

    /**
     * Scans the whole list without stopping, so if two entries share categoryId the later name
     * wins; null means no match.
     */
    public String getCategoryName(int categoryId) {
        String s = null;
        for (AllVehicleServicesCategory categories : list) {
            if (categories.getCategoryId() == categoryId) {
                s = categories.getCategoryName();
            }
        }
        return s;
    }

    public ArrayList<String> getCategories() {

        ArrayList<String> strings = new ArrayList<>();
        // The prompt sits at index 0, so the label at position i belongs to list entry i - 1; two
        // categories give three strings.
        strings.add(0,"Select AllVehicleServicesCategory");
        for (AllVehicleServicesCategory s : list) {
            strings.add(s.getCategoryName());
        }
        return strings;
    }

    public AllVehicleServicesCategory getSelectedCategoryID() {
        return this.AllVehicleServicesCategory;
    }

    public void setSelectedCategoryID(AllVehicleServicesCategory AllVehicleServicesCategory) {
        this.AllVehicleServicesCategory = AllVehicleServicesCategory;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }


}

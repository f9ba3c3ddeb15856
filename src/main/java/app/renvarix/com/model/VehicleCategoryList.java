/*
 * Shared, lazily created store of VehicleCategory entries with one selected entry, offering
 * title-to-id and id-to-title lookups and a label list for pickers. Every id used here is the
 * entry's getSubCategoryId value, even in the methods named for category ids.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class VehicleCategoryList {

    private static VehicleCategoryList _instance;

    private ArrayList<VehicleCategory> list = new ArrayList<>();
    private VehicleCategory category;

    private VehicleCategoryList() {
    }

    public static VehicleCategoryList getInstance() {
        if (_instance == null) {
            _instance = new VehicleCategoryList();
        }
        return _instance;
    }

    public void add(VehicleCategory category) {
        list.add(category);
    }

    public ArrayList<VehicleCategory> getList() {
        return list;
    }

    /**
     * Returns the sub-category id of the first entry with this exact title, or -1 when none
     * matches, as happens for the prompt label.
     */
    public int getCategoryId(String name) {
        for (VehicleCategory c : list) {
            if (c.getTitle().equals(name)) {
                return c.getSubCategoryId();
            }
        }

        return -1;
    }

    /**
     * Scans every entry and returns the title of the last one whose sub-category id matches, or
     * null.
     */
    public String getCategoryName(int subCategoryId) {
        String name = null;
        for (VehicleCategory c : list) {
            if (c.getSubCategoryId() == subCategoryId) {
                name = c.getTitle();
            }
        }

        return name;
    }

    public ArrayList<String> getCategories() {
        ArrayList<String> SubCategories = new ArrayList<>();
        // With the prompt at index 0, label position p maps to getList() index p-1.
        SubCategories.add(0, "Select Category");
        for (VehicleCategory c : list) {
            SubCategories.add(c.getTitle());
        }

        return SubCategories;
    }

    public VehicleCategory getSelectedCategoryID() {
        return category;
    }

    public void setSelectedCategoryID(VehicleCategory category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

/*
 * Single shared, lazily created store of SubCategory entries with one selected entry, used to turn
 * service titles into ids and back. getSubCategories returns labels with a prompt at index 0, so
 * picker position p corresponds to getList() index p-1.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class SubCategoryList {

    private static SubCategoryList _instance;

    private ArrayList<SubCategory> list = new ArrayList<SubCategory>();
    private SubCategory category;

    private SubCategoryList() {
    }

    public static SubCategoryList getInstance() {
        if (_instance == null) {
            _instance = new SubCategoryList();
        }
        return _instance;
    }

    public void add(SubCategory category) {
        list.add(category);
    }

    public ArrayList<SubCategory> getList() {
        return list;
    }

    /**
     * The first exact title match wins; -1 means not found, which is also the result for the
     * prompt label.
     */
    public int getSubCategoryId(String name) {
        for (SubCategory c : list) {
            if (c.getTitle().equals(name)) {
                return c.getSubCategoryId();
            }
        }

        return -1;
    }

    /**
     * Looks up by subCategoryId and scans the whole list, so with duplicate ids the last title is
     * returned; returns null if no entry has the id.
     */
    public String getSubCategoryName(int subCategoryId) {
        String name = null;
        for (SubCategory c : list) {
            if (c.getSubCategoryId() == subCategoryId) {
                name = c.getTitle();
            }
        }

        return name;
    }

    public ArrayList<String> getSubCategories() {
        ArrayList<String> SubCategories = new ArrayList<>();
        SubCategories.add(0, "Select Service");
        for (SubCategory c : list) {
            SubCategories.add(c.getTitle());
        }

        return SubCategories;
    }

    public SubCategory getSelectedSubCategory() {
        return category;
    }

    public void setSelectedCategory(SubCategory category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

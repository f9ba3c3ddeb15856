/*
 * Holds one shared list of AllVehicleServicesSubCategory entries, created on first getInstance,
 * looked up by title and grouped by getCategoryId, so one category id can own many entries.
 * getVehicleSubCategories filters by that id, the lookups scan linearly, and a selected entry is
 * kept apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AllVehicleServicesSubCategoryList {

    private static AllVehicleServicesSubCategoryList _instance;
    private AllVehicleServicesSubCategory AllVehicleServicesSubCategory;

    private AllVehicleServicesSubCategoryList() {

    }

    public static AllVehicleServicesSubCategoryList getInstance() {
        if (_instance == null) {
            _instance = new AllVehicleServicesSubCategoryList();
        }
        return _instance;
    }

    private ArrayList<AllVehicleServicesSubCategory> list = new ArrayList<>();

    public void add(AllVehicleServicesSubCategory s) {
        list.add(s);
    }

    public ArrayList<AllVehicleServicesSubCategory> getList() {
        return list;
    }

    /**
     * Matches on title but returns that entry's category id, not an id of its own; -1 when no
     * title equals name.
     */
    public int getCategoryId(String name) {
        for (AllVehicleServicesSubCategory s : list) {
            if (s.getTitle().equals(name)) {
                return s.getCategoryId();
            }
        }
        return -1;
    }

    /**
     * Because many entries can share a category id, the loop keeps overwriting s and returns the
     * last matching title; null when none matches.
     */
    public String getCategoryName(int categoryId) {
        String s = null;
        for (AllVehicleServicesSubCategory categories : list) {
            if (categories.getCategoryId() == categoryId) {
                s = categories.getTitle();
            }
        }
        return s;
    }

    public ArrayList<String> getCategories() {

        ArrayList<String> strings = new ArrayList<>();
        // The prompt at index 0 shifts every title one position past its place in the backing
        // list.
        strings.add(0,"Select AllVehicleServicesSubCategory");
        for (AllVehicleServicesSubCategory s : list) {
            strings.add(s.getTitle());
        }
        return strings;
    }
    /**
     * Builds a new list on each call, in backing-list order; entries with ids 2, 5, 2 and category
     * 2 give the first and third. Empty, never null, when nothing matches.
     */
    public  ArrayList<AllVehicleServicesSubCategory> getVehicleSubCategories(int category) {
        ArrayList<AllVehicleServicesSubCategory> subcategories = new ArrayList<>();
        for (AllVehicleServicesSubCategory s : list) {
            if (s.getCategoryId() == category) {
                subcategories.add(s);
            }
        }
        return subcategories;
    }

    public AllVehicleServicesSubCategory getSelectedCategoryID() {
        return this.AllVehicleServicesSubCategory;
    }

    public void setSelectedCategoryID(AllVehicleServicesSubCategory AllVehicleServicesSubCategory) {
        this.AllVehicleServicesSubCategory = AllVehicleServicesSubCategory;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }


}

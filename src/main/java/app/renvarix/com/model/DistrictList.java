/*
 * Keeps one shared list of District entries, created on first getInstance, offers their names as
 * labels behind a prompt, maps a name back to district_id, and holds one selected district apart
 * from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class DistrictList {
    private static DistrictList _instance;
    private District category;

    private DistrictList() {

    }

    public static DistrictList getInstance() {
        if (_instance == null) {
            _instance = new DistrictList();
        }
        return _instance;
    }

    private ArrayList<District> list = new ArrayList<>();

    public void add(District s) {
        list.add(s);
    }

    public ArrayList<District> getList() {
        return list;
    }

    public ArrayList<String> getDistricts() {

        ArrayList<String> strings = new ArrayList<>();
        // With districts A and B the result is prompt, A, B, so the label at position i is list
        // entry i - 1.
        strings.add(0, "Select Work District");
        for (District s : list) {
            strings.add(s.getDistrict());
        }
        return strings;
    }

    /**
     * Returns the district_id of the first name match, or -1 when no district name matches.
     */
    public int getDistrictID(String district) {
        for (District s : list) {
            if (s.getDistrict().equals(district)) {
                return s.getDistrict_id();
            }
        }
        return -1;
    }

    public District getSelectedDistrict() {
        return this.category;
    }

    public void setSelectedCategory(District district) {
        this.category = district;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

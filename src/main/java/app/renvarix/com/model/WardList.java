/*
 * Keeps one shared, lazily created list of Ward entries and a selected ward, and converts between
 * ward names and ids for pickers.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class WardList {

    private static WardList _instance;

    private ArrayList<Ward> list = new ArrayList<>();
    private Ward Ward;

    private WardList() {
    }

    public static WardList getInstance() {
        if (_instance == null) {
            _instance = new WardList();
        }
        return _instance;
    }

    public void add(Ward Ward) {
        list.add(Ward);
    }

    public ArrayList<Ward> getList() {
        return list;
    }

    public ArrayList<String> getWards() {
        ArrayList<String> Wards = new ArrayList<>();
        // The prompt goes first, so picker position p refers to getList() index p-1; an empty list
        // yields only the prompt.
        Wards.add(0, "Select Work Ward");
        for (Ward city : list) {
            Wards.add(city.getWard());
        }

        return Wards;
    }

    /**
     * Exact name match, and the first hit wins; returns -1 when the name is absent.
     */
    public int getWardID(String ward) {
        for (Ward city : list) {
            if (city.getWard().equals(ward)) {
                return city.getWard_id();
            }
        }

        return -1;
    }

    public Ward getSelectedWard() {
        return Ward;
    }

    public void setSelectedWard(Ward Ward) {
        this.Ward = Ward;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

/*
 * Keeps one shared list of DashboardMyFavorite entries, created on the first getInstance call,
 * looks up an entry's f_id by name, and stores one selected entry apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class DashboardMyFavoriteList {
    private static DashboardMyFavoriteList _instance;
    private DashboardMyFavorite forumsModel;

    private DashboardMyFavoriteList() {

    }

    public static DashboardMyFavoriteList getInstance() {
        if (_instance == null) {
            _instance = new DashboardMyFavoriteList();
        }
        return _instance;
    }

    private ArrayList<DashboardMyFavorite> list = new ArrayList<>();

    public void add(DashboardMyFavorite s) {
        list.add(s);
    }

    public ArrayList<DashboardMyFavorite> getList() {
        return list;
    }

    /**
     * Scans in insertion order and returns getF_id of the first entry whose name equals name, or
     * -1 if none does, so a miss cannot be told apart from a stored f_id of -1.
     */
    public int getDashboardMyFavoriteID(String name) {
        for (DashboardMyFavorite s : list) {
            if (s.getName().equals(name)) {
                return s.getF_id();
            }
        }
        return -1;
    }

    public DashboardMyFavorite getSelectedDashboardMyFavorite() {
        return this.forumsModel;
    }

    public void setSelectedDashboardMyFavorite(DashboardMyFavorite forumsModel) {
        this.forumsModel = forumsModel;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

/*
 * Keeps one shared list of Banner objects, built on the first getInstance call, that callers
 * extend with add and read live through getList, plus one Banner stored apart by
 * setSelectedCategoryID.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class BannerList {
    private static BannerList _instance;
    /**
     * Written with its fully qualified type name, but it is the same Banner type the list holds.
     */
    private app.renvarix.com.model.Banner Banner;

    private BannerList() {

    }

    public static BannerList getInstance() {
        if (_instance == null) {
            _instance = new BannerList();
        }
        return _instance;
    }

    private ArrayList<Banner> list = new ArrayList<>();

    public void add(Banner banner) {
        list.add(banner);
    }

    public ArrayList<Banner> getList() {
        return list;
    }

    public Banner getSelectedCategoryID() {
        return this.Banner;
    }

    public void setSelectedCategoryID(Banner banner) {
        this.Banner = banner;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

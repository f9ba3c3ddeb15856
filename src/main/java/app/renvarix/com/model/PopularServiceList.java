/*
 * Keeps one shared list of PopularService entries and one chosen entry, created on the first
 * getInstance call. getPopularServiceId finds an entry by title and hands back its category id.
 * clearList empties the list without resetting the chosen entry.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class PopularServiceList {
    private ArrayList<PopularService> list;
    private PopularService PopularService;

    private static PopularServiceList _instance;

    private PopularServiceList() {
        this.list = new ArrayList<>();
    }

    public static PopularServiceList getInstance() {
        if (null == _instance) {
            _instance = new PopularServiceList();
        }
        return _instance;
    }

    public void add(PopularService popularService) {
        this.list.add(popularService);
    }

    public ArrayList<PopularService> getList() {
        return this.list;
    }


    /**
     * Returns getCategoryId of the first entry whose title equals the argument, not an id of the
     * entry itself, and -1 when nothing matches. A null stored title throws NullPointerException
     * when reached.
     */
    public int getPopularServiceId(String title) {
        for (PopularService popularService : this.list) {
            if (popularService.getTitle().equals(title)) {
                return  popularService.getCategoryId();
            }
        }
        return  -1;
    }




    /**
     * May still return an entry after clearList, since the selection is kept apart from the list.
     */
    public PopularService getSelectedPopularServiceID() {
        return this.PopularService;
    }

    public void setSelectedPopularServiceID(PopularService PopularService) {
        this.PopularService = PopularService;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

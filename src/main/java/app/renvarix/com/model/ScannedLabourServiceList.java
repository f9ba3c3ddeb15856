/*
 * Holds one process-wide, lazily created list of ScannedLabourService entries plus a single
 * selected entry, so every caller of getInstance() shares the same data. getList hands out the
 * live ArrayList, so rows added or cleared later show through any reference already held.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class ScannedLabourServiceList {

    private static ScannedLabourServiceList _instance;

    private ArrayList<ScannedLabourService> list = new ArrayList<>();
    private ScannedLabourService labour;

    private ScannedLabourServiceList() {
    }

    public static ScannedLabourServiceList getInstance() {
        if (_instance == null) {
            _instance = new ScannedLabourServiceList();
        }
        return _instance;
    }

    public void add(ScannedLabourService category) {
        list.add(category);
    }

    public ArrayList<ScannedLabourService> getList() {
        return list;
    }

    public ScannedLabourService getSelectedMyService() {
        return labour;
    }

    public void setSelectedMyService(ScannedLabourService labour) {
        this.labour = labour;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

/*
 * Shared, lazily created list of MyServices entries with a selection held separately; add appends
 * without checks. Lookups map a description to a service id and a service id back to a
 * description.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class MyServicesList {
    private ArrayList<MyServices> list;
    private MyServices category;
    private static MyServicesList _instance;

    private MyServicesList() {
        list = new ArrayList<>();
    }

    public static MyServicesList getInstance() {
        if (_instance == null) {
            _instance = new MyServicesList();
        }
        return _instance;
    }

    public void add(MyServices category) {
        list.add(category);
    }

    public ArrayList<MyServices> getList() {
        return list;
    }

    /**
     * Matches on description, not title, and returns the first match's id, or -1.
     */
    public int getMyServiceID(String description) {
        for (MyServices category : list) {
            if (category.getDescription().equals(description)) {
                return category.getServiceId();
            }
        }
        return -1;
    }

    /**
     * Returns the description, not the title, of the last entry with this id, or null when no
     * entry has it.
     */
    public String getMyServiceName(int serviceId) {
        String title = null;

        for (MyServices service : list) {
            if (service.getServiceId() == serviceId) {
                title = service.getDescription();
            }
        }
        return title;
    }

    public MyServices getSelectedMyService() {
        return category;
    }

    public void setSelectedMyService(MyServices category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }


}

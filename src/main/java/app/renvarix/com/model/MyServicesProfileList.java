/*
 * Keeps one shared list of MyServicesProfile entries and one chosen entry, created on the first
 * getInstance call. Entries go in through add and are looked up by description or by service id.
 * clearList empties the list but leaves the chosen entry as it was.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class MyServicesProfileList {
    private ArrayList<MyServicesProfile> list;
    private MyServicesProfile category;

    private static MyServicesProfileList _instance;

    private MyServicesProfileList() {
        this.list = new ArrayList<>();
    }

    public static MyServicesProfileList getInstance() {
        if (null == _instance) {
            _instance = new MyServicesProfileList();
        }
        return _instance;
    }

    public void add(MyServicesProfile myServicesProfile) {
        this.list.add(myServicesProfile);
    }

    public ArrayList<MyServicesProfile> getList() {
        return this.list;
    }


    /**
     * Returns the id of the first entry whose description equals categoryName, or -1 when none
     * does. A stored entry with a null description throws NullPointerException once the loop
     * reaches it.
     */
    public int getMyServiceID(String categoryName) {
        for (MyServicesProfile myServices : this.list) {
            if (myServices.getDescription().equals(categoryName)) {
                return  myServices.getServiceId();
            }
        }
        return  -1;
    }

    /**
     * Scans the whole list without stopping, so with duplicate ids the last match wins; null means
     * no entry has that id.
     */
    public String getMyServiceName(int categoryId) {
        String cat = null;
        for (MyServicesProfile myServices : this.list) {
            if (myServices.getServiceId() == categoryId) {
                cat = myServices.getDescription();
            }
        }
        return cat;
    }

    public MyServicesProfile getSelectedMyService() {
        return this.category;
    }

    public void setSelectedMyService(MyServicesProfile category) {
        this.category = category;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }

}

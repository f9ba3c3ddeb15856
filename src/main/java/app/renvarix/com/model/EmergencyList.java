/*
 * Keeps one shared list of Emergency items, created when getInstance is first called, which add
 * extends, getList exposes without copying and clearList empties, plus one selected item stored
 * apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class EmergencyList {

    private static EmergencyList _instance;
    private Emergency faq;

    private EmergencyList() {

    }

    public static EmergencyList getInstance() {
        if (_instance == null) {
            _instance = new EmergencyList();
        }
        return _instance;
    }

    private ArrayList<Emergency> list = new ArrayList<>();

    public void add(Emergency s) {
        list.add(s);
    }

    public ArrayList<Emergency> getList() {
        return list;
    }

    public Emergency getSelectedNotificationID() {
        return this.faq;
    }

    public void setSelectedNotificationID(Emergency faq) {
        this.faq = faq;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

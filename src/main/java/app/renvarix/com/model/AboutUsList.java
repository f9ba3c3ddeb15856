/*
 * Keeps a single shared list of AboutUs items and one separately held selected item; getInstance
 * creates the holder on first use, add appends, getList hands out the live list itself, and
 * clearList empties it.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AboutUsList {

    private static AboutUsList _instance;
    private AboutUs faq;

    private AboutUsList() {

    }

    public static AboutUsList getInstance() {
        if (_instance == null) {
            _instance = new AboutUsList();
        }
        return _instance;
    }

    private ArrayList<AboutUs> list = new ArrayList<>();

    public void add(AboutUs s) {
        list.add(s);
    }

    public ArrayList<AboutUs> getList() {
        return list;
    }

    public AboutUs getSelectedNotificationID() {
        return this.faq;
    }

    public void setSelectedNotificationID(AboutUs faq) {
        this.faq = faq;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

/*
 * Keeps one shared list of Faq items, created on first getInstance, filters it by the integer type
 * each Faq carries, and holds one selected item apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class FaqList {

    private static FaqList _instance;
    private Faq faq;

    private FaqList() {

    }

    public static FaqList getInstance() {
        if (_instance == null) {
            _instance = new FaqList();
        }
        return _instance;
    }

    private ArrayList<Faq> list = new ArrayList<>();

    public void add(Faq s) {
        list.add(s);
    }

    public ArrayList<Faq> getList() {
        return list;
    }

    /**
     * Returns type itself when at least one stored Faq has that type and -1 otherwise, so it acts
     * as an existence test; a type of -1 gives -1 either way.
     */
    public int getType(int type) {
        for (Faq s : list) {
            if (s.getType() == type) {
                return s.getType();
            }
        }
        return -1;
    }

    /**
     * Returns a new list of the matching items in stored order, empty when none match.
     */
    public ArrayList<Faq> getFAQTypewise(int type){
        ArrayList<Faq> strings = new ArrayList<>();

        for (Faq s : list) {
            if (s.getType() == type) {
                strings.add(s);
            }
        }
        return strings;

    }

    public Faq getSelectedNotificationID() {
        return this.faq;
    }

    public void setSelectedNotificationID(Faq faq) {
        this.faq = faq;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

/*
 * Process-wide list of LabourListing results, created on the first getInstance call and reused
 * afterwards, with a selected entry held apart from the list. add appends without checks, and
 * getLabourID maps a reference string to the id of the first match, or -1.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class LabourListingList {
    private ArrayList<LabourListing> list;
    private LabourListing labour;
    private static LabourListingList _instance;

    private LabourListingList() {
        list = new ArrayList<>();
    }

    public static LabourListingList getInstance() {
        if (_instance == null) {
            _instance = new LabourListingList();
        }
        return _instance;
    }

    public void add(LabourListing category) {
        list.add(category);
    }

    public ArrayList<LabourListing> getList() {
        return list;
    }

    public int getLabourID(String reference) {
        for (LabourListing category : list) {
            if (category.getLabrReference().equals(reference)) {
                return category.getLabrId();
            }
        }
        return -1;
    }

    public LabourListing getSelectedMyService() {
        return labour;
    }

    public void setSelectedMyService(LabourListing labour) {
        this.labour = labour;
    }

    /**
     * Clears the list in place; the entry set through setSelectedMyService is kept.
     */
    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }


}

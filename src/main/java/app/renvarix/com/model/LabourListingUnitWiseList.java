/*
 * Uses the same shared-list pattern as LabourListingList, but for LabourListingUnitWise entries.
 * getInstance builds the single instance lazily, add appends duplicates freely, and a selected
 * entry is stored apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class LabourListingUnitWiseList {
    private ArrayList<LabourListingUnitWise> list;
    private LabourListingUnitWise labour;
    private static LabourListingUnitWiseList _instance;

    private LabourListingUnitWiseList() {
        list = new ArrayList<>();
    }

    public static LabourListingUnitWiseList getInstance() {
        if (_instance == null) {
            _instance = new LabourListingUnitWiseList();
        }
        return _instance;
    }

    public void add(LabourListingUnitWise category) {
        list.add(category);
    }

    public ArrayList<LabourListingUnitWise> getList() {
        return list;
    }

    /**
     * Returns the id of the first entry whose reference exactly equals the argument, or -1 when
     * none does or the list is empty.
     */
    public int getLabourID(String reference) {
        for (LabourListingUnitWise category : list) {
            if (category.getLabrReference().equals(reference)) {
                return category.getLabrId();
            }
        }
        return -1;
    }

    public LabourListingUnitWise getSelectedMyService() {
        return labour;
    }

    public void setSelectedMyService(LabourListingUnitWise labour) {
        this.labour = labour;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }


}

/*
 * Keeps one shared, duplicate-free list of AssignedJob records keyed by job id, created on the
 * first getInstance call, and a selected record held apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AssignedJobList {
    private static AssignedJobList _instance;
    private AssignedJob assignedJob;

    private AssignedJobList() {

    }

    public static AssignedJobList getInstance() {
        if (_instance == null) {
            _instance = new AssignedJobList();
        }
        return _instance;
    }

    private ArrayList<AssignedJob> list = new ArrayList<>();

    public void add(AssignedJob category) {
        // Drops a record whose job id is already stored, keeping the earlier copy and its field
        // values.
        if (!is_Exist(category.getJob_id())) {
            list.add(category);
        }
    }

    public boolean is_Exist(int id) {
        for (AssignedJob s : list) {
            if (s.getJob_id() == id) {

                return true;
            }
        }
        return false;
    }

    public ArrayList<AssignedJob> getList() {
        return list;
    }

    /**
     * The first record whose service equals name wins; -1 when none does.
     */
    public int getJobId(String name) {
        for (AssignedJob s : list) {
            if (s.getService().equals(name)) {
                return s.getJob_id();
            }
        }
        return -1;
    }

    public AssignedJob getSelectedSubCategory() {
        return this.assignedJob;
    }

    public void setSelectedCategory(AssignedJob assignedJob) {
        this.assignedJob = assignedJob;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

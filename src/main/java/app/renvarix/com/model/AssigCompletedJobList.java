/*
 * Keeps one shared list of AssigCompletedJob records in which no two share a job id, created on
 * the first getInstance call, plus a separately held selected record.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AssigCompletedJobList {
    private static AssigCompletedJobList _instance;
    private AssigCompletedJob AssigCompletedJob;

    private AssigCompletedJobList() {

    }

    public static AssigCompletedJobList getInstance() {
        if (_instance == null) {
            _instance = new AssigCompletedJobList();
        }
        return _instance;
    }

    private ArrayList<AssigCompletedJob> list = new ArrayList<>();

    public void add(AssigCompletedJob category) {
        // Skips the record when its job id is already present, so adding the same job twice keeps
        // only the first copy; the check scans the whole list, so each add takes linear time.
        if(!is_Exist(category.getJob_id())){
            list.add(category);
        }
    }

    public boolean is_Exist(int id) {
        for (AssigCompletedJob s : list) {
            if (s.getJob_id() == id) {

                return true;
            }
        }
       return false;
    }

    public ArrayList<AssigCompletedJob> getList() {
        return list;
    }

    /**
     * Returns the job id of the first record whose service equals name, else -1.
     */
    public int getJobId(String name) {
        for (AssigCompletedJob s : list) {
            if (s.getService().equals(name)) {
                return s.getJob_id();
            }
        }
        return -1;
    }

    public AssigCompletedJob getSelectedSubCategory() {
        return this.AssigCompletedJob;
    }

    public void setSelectedCategory(AssigCompletedJob assignedJob) {
        this.AssigCompletedJob = assignedJob;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

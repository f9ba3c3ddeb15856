/*
 * Keeps one shared list of AssigOngoingJob records, created on the first getInstance call,
 * together with a separately held selected record.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class AssigOngoingJobList {
    private static AssigOngoingJobList _instance;
    private AssigOngoingJob AssigOngoingJob;

    private AssigOngoingJobList() {

    }

    public static AssigOngoingJobList getInstance() {
        if (_instance == null) {
            _instance = new AssigOngoingJobList();
        }
        return _instance;
    }

    private ArrayList<AssigOngoingJob> list = new ArrayList<>();

    /**
     * Appends without consulting is_Exist, so the same job id can appear more than once; a caller
     * that wants one copy per job must check is_Exist first.
     */
    public void add(AssigOngoingJob category) {
        list.add(category);
    }

    /**
     * Linear scan reporting whether any stored record has job_id equal to id.
     */
    public boolean is_Exist(int id) {
        for (AssigOngoingJob s : list) {
            if (s.getJob_id() == id) {

                return true;
            }
        }
        return false;
    }

    public ArrayList<AssigOngoingJob> getList() {
        return list;
    }

    public int getJobId(String name) {
        for (AssigOngoingJob s : list) {
            if (s.getService().equals(name)) {
                return s.getJob_id();
            }
        }
        return -1;
    }

    public AssigOngoingJob getSelectedReqOngoingJob() {
        return this.AssigOngoingJob;
    }

    /**
     * Stores the record later returned by getSelectedReqOngoingJob; it need not be in the list.
     */
    public void setSelectedCategory(AssigOngoingJob AssigOngoingJob) {
        this.AssigOngoingJob = AssigOngoingJob;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

/*
 * Keeps one shared list of ReqOngoingJob entries and one chosen entry, created on the first
 * getInstance call. getJobId looks a job up by its service name, and the selection is stored apart
 * from the list, so clearList keeps it.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class ReqOngoingJobList {
    private ArrayList<ReqOngoingJob> list;
    private ReqOngoingJob ReqOngoingJob;

    private static ReqOngoingJobList _instance;

    private ReqOngoingJobList() {
        this.list = new ArrayList<>();
    }

    public static ReqOngoingJobList getInstance() {
        if (null == _instance) {
            _instance = new ReqOngoingJobList();
        }
        return _instance;
    }

    /**
     * Appends without checking for duplicates, so the same job can appear twice.
     */
    public void add(ReqOngoingJob ReqOngoingJob) {
        this.list.add(ReqOngoingJob);
    }

    public ArrayList<ReqOngoingJob> getList() {
        return this.list;
    }

    /**
     * Returns the int job_id, not the string jobId, of the first job whose service matches, or -1
     * when none does. A stored job with a null service throws NullPointerException.
     */
    public int getJobId(String service) {
        for (ReqOngoingJob ReqOngoingJob : this.list) {
            if (ReqOngoingJob.getService().equals(service)) {
                return  ReqOngoingJob.getJob_id();
            }
        }
        return  -1;
    }
    public ReqOngoingJob getSelectedReqOngoingJob() {
        return this.ReqOngoingJob;
    }

    /**
     * Stores the value that getSelectedReqOngoingJob returns.
     */
    public void setSelectedCategory(ReqOngoingJob ReqOngoingJob) {
        this.ReqOngoingJob = ReqOngoingJob;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }
}

/*
 * Keeps one shared list of ReqCompletedJob entries and one chosen entry, created on the first
 * getInstance call. getJobId looks a job up by service name. The chosen entry is set through
 * setSelectedCategory and read through getSelectedReqCompletedJob, and it outlives clearList.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class ReqComlpetedJobList {
    private ArrayList<ReqCompletedJob> list;
    private ReqCompletedJob ReqCompletedJob;

    private static ReqComlpetedJobList _instance;

    private ReqComlpetedJobList() {
        this.list = new ArrayList<>();
    }

    public static ReqComlpetedJobList getInstance() {
        if (null == _instance) {
            _instance = new ReqComlpetedJobList();
        }
        return _instance;
    }

    public void add(ReqCompletedJob ReqCompletedJob) {
        this.list.add(ReqCompletedJob);
    }

    public ArrayList<ReqCompletedJob> getList() {
        return this.list;
    }

    /**
     * Returns getJob_id of the first job whose service equals the argument, or -1 if none does.
     * Two jobs with the same service name always resolve to the earlier one.
     */
    public int getJobId(String service) {
        for (ReqCompletedJob ReqCompletedJob : this.list) {
            if (ReqCompletedJob.getService().equals(service)) {
                return  ReqCompletedJob.getJob_id();
            }
        }
        return  -1;
    }
    public ReqCompletedJob getSelectedReqCompletedJob() {
        return this.ReqCompletedJob;
    }

    /**
     * This is the only writer of the field read by getSelectedReqCompletedJob, so both names refer
     * to the same selection.
     */
    public void setSelectedCategory(ReqCompletedJob ReqCompletedJob) {
        this.ReqCompletedJob = ReqCompletedJob;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }
}

/*
 * Keeps one shared list of RequestedJob entries and one chosen entry, created on the first
 * getInstance call. getJobId maps a service name back to a job id. clearList empties only the
 * list, so the chosen job stays set.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class RequestedJobList {
    private ArrayList<RequestedJob> list;
    private RequestedJob requestedJob;

    private static RequestedJobList _instance;

    private RequestedJobList() {
        this.list = new ArrayList<>();
    }

    public static RequestedJobList getInstance() {
        if (null == _instance) {
            _instance = new RequestedJobList();
        }
        return _instance;
    }

    public void add(RequestedJob requestedJob) {
        this.list.add(requestedJob);
    }

    /**
     * Returns the live list rather than a copy, so edits made through it are seen by every caller
     * of getInstance.
     */
    public ArrayList<RequestedJob> getList() {
        return this.list;
    }

    /**
     * Returns getJob_id of the first job whose service equals the argument, or -1 if none matches.
     * A null stored service throws NullPointerException when reached.
     */
    public int getJobId(String service) {
        for (RequestedJob RequestedJob : this.list) {
            if (RequestedJob.getService().equals(service)) {
                return  RequestedJob.getJob_id();
            }
        }
        return  -1;
    }
    public RequestedJob getSelectedRequestedJob() {
        return this.requestedJob;
    }

    /**
     * Writes the field read by getSelectedRequestedJob.
     */
    public void setSelectedCategory(RequestedJob requestedJob) {
        this.requestedJob = requestedJob;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }
}

package app.renvarix.com.model;

/**
 * A completed job as the customer lists it: the same job as AssigCompletedJob, plus the times it
 * was started and completed.
 */
public class ReqCompletedJob extends AssigCompletedJob {
    private String dateStarted;
    private String dateCompleted;

    public ReqCompletedJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                           String dateStarted, String dateCompleted, String amount, int base_type) {
        super(job_id, jobId, date, serviceProvider, service, dateFrom, dateTo, amount, base_type);
        this.dateStarted = dateStarted;
        this.dateCompleted = dateCompleted;
    }
}

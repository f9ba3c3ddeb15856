package app.renvarix.com.model;

/**
 * A completed job as the labourer lists it. base_type 1 is a vehicle job, which opens the vehicle
 * bill screen. The customer's list (ReqCompletedJob) shows the same job with other extra fields.
 */
public class AssigCompletedJob {
    private int job_id;
    private String jobId;
    private String date;
    private String serviceProvider;
    private String service;
    private String dateFrom;
    private String dateTo;
    private String amount;
    private int service_type;
    private int base_type;

    public AssigCompletedJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                             String amount, int service_type, int base_type) {
        this(job_id, jobId, date, serviceProvider, service, dateFrom, dateTo, amount, base_type);
        this.service_type = service_type;
    }

    /**
     * The fields both sides of a completed job have.
     */
    protected AssigCompletedJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                                String amount, int base_type) {
        this.job_id = job_id;
        this.jobId = jobId;
        this.date = date;
        this.serviceProvider = serviceProvider;
        this.service = service;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.amount = amount;
        this.base_type = base_type;
    }

    public int getJob_id() {
        return job_id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getDate() {
        return date;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getService() {
        return service;
    }

    public String getAmount() {
        return amount;
    }

    public int getBase_type() {
        return base_type;
    }
}

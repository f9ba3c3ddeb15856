package app.renvarix.com.model;

/**
 * A job request that has not been accepted yet, as the labourer receives it. The customer's list
 * of its own requests has exactly the same shape (RequestedJob). service_type is kept as the
 * server's text ("3" means the labourer is asked for the hours when accepting).
 */
public class AssignedJob {
    private int job_id;
    private String jobId;
    private String date;
    private String serviceProvider;
    private String service;
    private String dateFrom;
    private String dateTo;
    private String phone;
    private String jobType;
    private String daily_hourly_count;
    private String dateFromTime;
    private String service_type;
    private int base_type;

    public AssignedJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                       String phone, String jobType, String daily_hourly_count, String dateFromTime, String service_type, int base_type) {
        this.job_id = job_id;
        this.jobId = jobId;
        this.date = date;
        this.serviceProvider = serviceProvider;
        this.service = service;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.phone = phone;
        this.jobType = jobType;
        this.daily_hourly_count = daily_hourly_count;
        this.dateFromTime = dateFromTime;
        this.service_type = service_type;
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

    public String getDateFrom() {
        return dateFrom;
    }

    public String getPhone() {
        return phone;
    }

    public String getDaily_hourly_count() {
        return daily_hourly_count;
    }

    public String getDateFromTime() {
        return dateFromTime;
    }

    public String getService_type() {
        return service_type;
    }
}

package app.renvarix.com.model;

/**
 * The customer's side of a job request that is waiting for the labourer. Same data as
 * AssignedJob, built from the same JSON keys.
 */
public class RequestedJob extends AssignedJob {

    public RequestedJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                        String phone, String jobType, String daily_hourly_count, String dateFromTime, String service_type, int base_type) {
        super(job_id, jobId, date, serviceProvider, service, dateFrom, dateTo, phone, jobType, daily_hourly_count, dateFromTime, service_type, base_type);
    }
}

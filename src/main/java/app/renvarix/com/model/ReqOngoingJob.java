/*
 * Carries one ongoing job request as a flat set of fields: two job ids, labourer id, several date
 * and time strings, flags, a millisecond count, phone, job and service types, pickup and drop-off
 * coordinates, a base type, a start flag and a running switch. The single constructor takes all
 * twenty-seven values in field order. Each field has a plain getter and setter, so the object is
 * mutable, and nothing checks that dates, times or coordinates are consistent with each other.
 */
package app.renvarix.com.model;

public class ReqOngoingJob {

    /**
     * The int job_id is what ReqOngoingJobList.getJobId returns; jobId below is a separate string
     * with no link enforced between them.
     */
    private int job_id;
    private String jobId;
    private int labourid;
    private String date;
    private String serviceProvider;
    private String service;
    private String dateFrom;
    private String dateFromTime;
    private String dateTo;
    private String start_date;
    /**
     * flag and flag3 are plain ints with no range check; their meaning comes from whoever sets
     * them.
     */
    private int flag;
    private int flag3;
    private String difference;
    /**
     * Kept as a long, so values beyond the int range are stored without overflow.
     */
    private long millisecond;
    private String currentDate;
    /**
     * The capitalised field name lets the constructor and setter assign it without this, because
     * parameter startTime differs in case.
     */
    private String StartTime;
    private String end_datetime;
    private String phone;
    private int jobType;
    private int service_type;
    /**
     * All four coordinates are strings and must be parsed before any distance or map use; a
     * malformed value fails only at that point.
     */
    private String latitude_pickup;
    private String longitude_pickup;
    private String latitude_dropoff;
    private String longitude_dropoff;
    /**
     * base_type and job_start_flag have no access modifier, so other classes in this package can
     * read or write them directly without going through the getters.
     */
    int base_type;
    String job_start_flag;
    /**
     * The only boolean field, and the only state a caller can flip without touching the others.
     */
    private boolean running;

    /**
     * Positional constructor with twenty-seven parameters, several of adjacent identical types.
     * Swapping, for example, latitude_pickup and longitude_pickup compiles without error but
     * stores the wrong values.
     */
    public ReqOngoingJob(int job_id, String jobId, int labourid, String date, String serviceProvider, String service, String dateFrom, String dateFromTime, String dateTo, String start_date, int flag, int flag3, String difference, long millisecond, String currentDate, String startTime, String end_datetime, String phone, int jobType, int service_type, String latitude_pickup, String longitude_pickup, String latitude_dropoff, String longitude_dropoff, int base_type, String job_start_flag, boolean running) {
        this.job_id = job_id;
        this.jobId = jobId;
        this.labourid = labourid;
        this.date = date;
        this.serviceProvider = serviceProvider;
        this.service = service;
        this.dateFrom = dateFrom;
        this.dateFromTime = dateFromTime;
        this.dateTo = dateTo;
        this.start_date = start_date;
        this.flag = flag;
        this.flag3 = flag3;
        this.difference = difference;
        this.millisecond = millisecond;
        this.currentDate = currentDate;
        StartTime = startTime;
        this.end_datetime = end_datetime;
        this.phone = phone;
        this.jobType = jobType;
        this.service_type = service_type;
        this.latitude_pickup = latitude_pickup;
        this.longitude_pickup = longitude_pickup;
        this.latitude_dropoff = latitude_dropoff;
        this.longitude_dropoff = longitude_dropoff;
        this.base_type = base_type;
        this.job_start_flag = job_start_flag;
        this.running = running;
    }

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public int getLabourid() {
        return labourid;
    }

    public void setLabourid(int labourid) {
        this.labourid = labourid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateFromTime() {
        return dateFromTime;
    }

    public void setDateFromTime(String dateFromTime) {
        this.dateFromTime = dateFromTime;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag3() {
        return flag3;
    }

    public void setFlag3(int flag3) {
        this.flag3 = flag3;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    /**
     * Returns the long as stored; callers converting to int risk truncation for values above
     * Integer.MAX_VALUE.
     */
    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getLatitude_pickup() {
        return latitude_pickup;
    }

    public void setLatitude_pickup(String latitude_pickup) {
        this.latitude_pickup = latitude_pickup;
    }

    public String getLongitude_pickup() {
        return longitude_pickup;
    }

    public void setLongitude_pickup(String longitude_pickup) {
        this.longitude_pickup = longitude_pickup;
    }

    public String getLatitude_dropoff() {
        return latitude_dropoff;
    }

    public void setLatitude_dropoff(String latitude_dropoff) {
        this.latitude_dropoff = latitude_dropoff;
    }

    public String getLongitude_dropoff() {
        return longitude_dropoff;
    }

    public void setLongitude_dropoff(String longitude_dropoff) {
        this.longitude_dropoff = longitude_dropoff;
    }

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
    }

    public String getJob_start_flag() {
        return job_start_flag;
    }

    public void setJob_start_flag(String job_start_flag) {
        this.job_start_flag = job_start_flag;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}

/*
 * Carries one ongoing job as a mutable record of 26 values, all set at once by the constructor and
 * each readable and replaceable through its own getter and setter. AssigOngoingJobList stores
 * these records, using job_id for its existence check and service for its name lookup. No field is
 * checked or converted: dates, counts and customer coordinates stay as the strings they were
 * given.
 */
package app.renvarix.com.model;

public class AssigOngoingJob {
    /**
     * Numeric job key compared by AssigOngoingJobList.is_Exist and returned by its getJobId; it is
     * separate from the string jobId below, and nothing here keeps the two in step.
     */
    private int job_id;
    private String jobId;
    /**
     * date, dateFrom, dateTo, start_date, currentDate and dateFromTime are raw strings; nothing
     * here parses them or checks that dateFrom comes before dateTo, so their format is whatever
     * the builder of the record supplies.
     */
    private String date;
    private String serviceProvider;
    /**
     * Text matched with equals by AssigOngoingJobList.getJobId to find a job by name.
     */
    private String service;
    private String dateFrom;
    private String dateTo;
    private String start_date;
    /**
     * flag, flag3 and flag4 are plain ints stored as given, with no range check.
     */
    private int flag;
    private int flag3;
    private int flag4;
    private String currentDate;
    private String jobType;
    /**
     * Stored as text; the class does no numeric parsing of it, nor of requested_extended_hour.
     */
    private String daily_hourly_count;
    private String dateFromTime;
    private String service_type;
    /**
     * Pickup and drop-off coordinates are doubles and so can never be null, unlike
     * customer_latitude and customer_longitude, which are kept as strings and may be null or
     * non-numeric.
     */
    private double latitude_pickup;
    private double longitude_pickup;
    private double latitude_dropoff;
    private double longitude_dropoff;
    private int base_type;
    private String phone;
    private String requested_extended_hour;
    private String customer_latitude;
    private String customer_longitude;
    /**
     * The only boolean in the record, read through isRunning.
     */
    private boolean running;

    /**
     * Assigns parameters to fields strictly by position; since many neighbouring parameters are
     * Strings, swapping two of them, for example dateFrom and dateTo, still compiles and stores
     * each in the other's field.
     */
    public AssigOngoingJob(int job_id, String jobId, String date, String serviceProvider, String service, String dateFrom, String dateTo,
                           String start_date, int flag, int flag3, int flag4, String currentDate, String
                                   jobType, String daily_hourly_count, String dateFromTime, String service_type,
                           double latitude_pickup, double longitude_pickup, double latitude_dropoff, double
                                   longitude_dropoff, int base_type, String phone, String requested_extended_hour, String
                                   customer_latitude, String customer_longitude, boolean running) {
        this.job_id =job_id;
        this.jobId = jobId;
        this.date = date;
        this.serviceProvider = serviceProvider;
        this.service = service;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.start_date = start_date;
        this.flag = flag;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.currentDate = currentDate;
        this.jobType = jobType;
        this.daily_hourly_count = daily_hourly_count;
        this.dateFromTime = dateFromTime;
        this.service_type = service_type;
        this.latitude_pickup = latitude_pickup;
        this.longitude_pickup = longitude_pickup;
        this.latitude_dropoff = latitude_dropoff;
        this.longitude_dropoff = longitude_dropoff;
        this.base_type = base_type;
        this.phone = phone;
        this.requested_extended_hour = requested_extended_hour;
        this.customer_latitude = customer_latitude;
        this.customer_longitude = customer_longitude;
        this.running = running;
    }
    /**
     * Getters return the stored values directly and setters replace them without checks, so
     * changing a record held in AssigOngoingJobList's shared list is seen by every reader of that
     * list.
     */
    public int getJob_id() {
        return job_id;
    }

    /**
     * Changing job_id after the record is in AssigOngoingJobList changes what is_Exist reports for
     * both the old and the new id.
     */
    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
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

    public int getFlag4() {
        return flag4;
    }

    public void setFlag4(int flag4) {
        this.flag4 = flag4;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getDaily_hourly_count() {
        return daily_hourly_count;
    }

    public void setDaily_hourly_count(String daily_hourly_count) {
        this.daily_hourly_count = daily_hourly_count;
    }

    public String getDateFromTime() {
        return dateFromTime;
    }

    public void setDateFromTime(String dateFromTime) {
        this.dateFromTime = dateFromTime;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public double getLatitude_pickup() {
        return latitude_pickup;
    }

    public void setLatitude_pickup(double latitude_pickup) {
        this.latitude_pickup = latitude_pickup;
    }

    public double getLongitude_pickup() {
        return longitude_pickup;
    }

    public void setLongitude_pickup(double longitude_pickup) {
        this.longitude_pickup = longitude_pickup;
    }

    public double getLatitude_dropoff() {
        return latitude_dropoff;
    }

    public void setLatitude_dropoff(double latitude_dropoff) {
        this.latitude_dropoff = latitude_dropoff;
    }

    public double getLongitude_dropoff() {
        return longitude_dropoff;
    }

    public void setLongitude_dropoff(double longitude_dropoff) {
        this.longitude_dropoff = longitude_dropoff;
    }

    public int getBase_type() {
        return base_type;
    }

    public void setBase_type(int base_type) {
        this.base_type = base_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequested_extended_hour() {
        return requested_extended_hour;
    }

    public void setRequested_extended_hour(String requested_extended_hour) {
        this.requested_extended_hour = requested_extended_hour;
    }

    public String getCustomer_latitude() {
        return customer_latitude;
    }

    public void setCustomer_latitude(String customer_latitude) {
        this.customer_latitude = customer_latitude;
    }

    public String getCustomer_longitude() {
        return customer_longitude;
    }

    public void setCustomer_longitude(String customer_longitude) {
        this.customer_longitude = customer_longitude;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}

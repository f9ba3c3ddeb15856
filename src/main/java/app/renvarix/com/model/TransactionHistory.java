/*
 * Value object for one transaction row: date, description, job fare and service charge kept as
 * strings exactly as supplied, plus an integer payment mode, each with a getter and setter.
 */
package app.renvarix.com.model;

public class TransactionHistory {

    private String date;
    private String description;
    /**
     * Amounts are held as text and no format is enforced here, so any arithmetic on fare or charge
     * requires the caller to parse them first.
     */
    private String jobFare;
    private String serviceCharge;
    /**
     * Stored as a raw int code; this class gives the values no meaning and does not check them.
     */
    private int payment_mode;

    public TransactionHistory(String date, String description, String jobFare, String serviceCharge, int payment_mode) {
        this.date = date;
        this.description = description;
        this.jobFare = jobFare;
        this.serviceCharge = serviceCharge;
        this.payment_mode = payment_mode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJobFare() {
        return jobFare;
    }

    public void setJobFare(String jobFare) {
        this.jobFare = jobFare;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }
}

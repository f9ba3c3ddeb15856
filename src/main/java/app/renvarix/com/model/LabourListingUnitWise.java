/*
 * Data holder for a labourer priced per unit instead of by base, hourly and daily fares. It keeps
 * the id, reference, gender code, a unit rate and unit type, job, review and rating counts, date
 * of birth, an estimate and a distance. One constructor sets every field, and the setters replace
 * them one at a time without checks.
 */
package app.renvarix.com.model;

public class LabourListingUnitWise {
    /**
     * gender is an int code with no range check here.
     */
    private int labrId, gender;
    private String labrReference;
    /**
     * unit_rate and unit_type are kept as the strings received; nothing here multiplies the rate
     * by a quantity or checks the type.
     */
    private String unit_rate,unit_type;
    /**
     * Unlike LabourListing there is no estimated_km field; counts and rating are strings here too.
     */
    private String totalJob, totalReviews, totalRating, dob,estimated,distance;


    //For Unit Wise
    public LabourListingUnitWise(int labrId, String labrReference, int gender, String unit_rate, String unit_type, String totalJob, String totalReviews, String totalRating, String dob, String estimated, String distance) {
        this.labrId = labrId;
        this.labrReference = labrReference;
        this.gender = gender;
        this.unit_rate = unit_rate;
        this.unit_type = unit_type;
        this.totalJob = totalJob;
        this.totalReviews = totalReviews;
        this.totalRating = totalRating;
        this.dob = dob;
        this.estimated = estimated;
        this.distance = distance;
    }

    public int getLabrId() {
        return labrId;
    }

    public void setLabrId(int labrId) {
        this.labrId = labrId;
    }

    /**
     * labrReference is what LabourListingUnitWiseList.getLabourID matches to return labrId.
     */
    public String getLabrReference() {
        return labrReference;
    }

    public void setLabrReference(String labrReference) {
        this.labrReference = labrReference;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public void setUnit_rate(String unit_rate) {
        this.unit_rate = unit_rate;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getTotalJob() {
        return totalJob;
    }

    public void setTotalJob(String totalJob) {
        this.totalJob = totalJob;
    }

    public String getTotalReviews() {
        return totalReviews;
    }

    public void setTotalReviews(String totalReviews) {
        this.totalReviews = totalReviews;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEstimated() {
        return estimated;
    }

    public void setEstimated(String estimated) {
        this.estimated = estimated;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

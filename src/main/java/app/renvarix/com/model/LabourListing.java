/*
 * Plain data holder for one labourer result: id, reference, gender code, three fare strings, job,
 * review and rating counts, date of birth, an estimate and a distance, plus an optional
 * estimated_km. The two constructors differ only in that last value, and the 12-argument one
 * leaves estimated_km null until setEstimated_km is called. Every value other than labrId and
 * gender is kept as a string and never parsed here, so any formatting or conversion happens in
 * callers.
 */
package app.renvarix.com.model;

public class LabourListing {
    /**
     * gender is an int code; the class gives its values no meaning and does no range check.
     */
    private int labrId, gender;
    private String labrReference;
    /**
     * Fares are stored exactly as received; any string, including an empty or non-numeric one, is
     * accepted.
     */
    private String baseFare, hrFare, dailyFare;
    /**
     * These are strings as well, so a rating such as "4.5" stays text; convert before comparing or
     * sorting.
     */
    private String totalJob, totalReviews, totalRating, dob,estimated,distance,estimated_km;

    public LabourListing(int labrId, String labrReference, int gender, String baseFare, String hrFare, String dailyFare, String totalJob, String totalReviews, String totalRating, String dob, String estimated, String distance) {
        this.labrId = labrId;
        this.labrReference = labrReference;
        this.gender = gender;
        this.baseFare = baseFare;
        this.hrFare = hrFare;
        this.dailyFare = dailyFare;
        this.totalJob = totalJob;
        this.totalReviews = totalReviews;
        this.totalRating = totalRating;
        this.dob = dob;
        this.estimated = estimated;
        this.distance = distance;
    }

    /**
     * Sets the same twelve values as the shorter constructor and then estimated_km, so a change to
     * one assignment list has to be made in both.
     */
    public LabourListing(int labrId, String labrReference, int gender, String baseFare, String hrFare, String dailyFare, String totalJob, String totalReviews, String totalRating, String dob, String estimated, String distance, String estimated_km) {
        this.labrId = labrId;
        this.labrReference = labrReference;
        this.gender = gender;
        this.baseFare = baseFare;
        this.hrFare = hrFare;
        this.dailyFare = dailyFare;
        this.totalJob = totalJob;
        this.totalReviews = totalReviews;
        this.totalRating = totalRating;
        this.dob = dob;
        this.estimated = estimated;
        this.distance = distance;
        this.estimated_km = estimated_km;
    }

    public int getLabrId() {
        return labrId;
    }

    public void setLabrId(int labrId) {
        this.labrId = labrId;
    }

    /**
     * labrReference is the value LabourListingList.getLabourID matches on to return labrId.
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

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getHrFare() {
        return hrFare;
    }

    public void setHrFare(String hrFare) {
        this.hrFare = hrFare;
    }

    public String getDailyFare() {
        return dailyFare;
    }

    public void setDailyFare(String dailyFare) {
        this.dailyFare = dailyFare;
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

    public String getEstimated_km() {
        return estimated_km;
    }

    public void setEstimated_km(String estimated_km) {
        this.estimated_km = estimated_km;
    }
}

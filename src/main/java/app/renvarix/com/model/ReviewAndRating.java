package app.renvarix.com.model;

/**
 * A customer's review of a labourer. rating is kept as the server's text (e.g. "4.5"); the
 * adapters parse it for the rating bar. reference is the reviewing customer's id shown on screen.
 */
public class ReviewAndRating {
    private int id;
    private int customer_id;
    private String rating;
    private String review;
    private String date;
    private String reference;

    public ReviewAndRating(int id, int customer_id, String rating, String review, String date, String reference) {
        this.id = id;
        this.customer_id = customer_id;
        this.rating = rating;
        this.review = review;
        this.date = date;
        this.reference = reference;
    }

    public int getId() {
        return id;
    }

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getDate() {
        return date;
    }

    public String getReference() {
        return reference;
    }
}

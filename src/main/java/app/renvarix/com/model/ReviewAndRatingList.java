/*
 * Keeps one shared list of ReviewAndRating entries and one current entry, created on the first
 * getInstance call. Entries are looked up by rating string to get an id, or by id to get the
 * review text. The current entry is held apart from the list and survives clearList.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class ReviewAndRatingList {
    private ArrayList<ReviewAndRating> list;
    private ReviewAndRating ReviewAndRating;

    private static ReviewAndRatingList _instance;

    private ReviewAndRatingList() {
        this.list = new ArrayList<>();
    }

    public static ReviewAndRatingList getInstance() {
        if (null == _instance) {
            _instance = new ReviewAndRatingList();
        }
        return _instance;
    }

    public void add(ReviewAndRating ReviewAndRating) {
        this.list.add(ReviewAndRating);
    }

    public ArrayList<ReviewAndRating> getList() {
        return this.list;
    }

    /**
     * Returns the id of the first entry whose rating string equals the argument, or -1 when none
     * does. Several entries with the same rating always resolve to the earliest one.
     */
    public int getReviewAndRatingId(String rating) {
        for (ReviewAndRating ReviewAndRating : this.list) {
            if (ReviewAndRating.getRating().equals(rating)) {
                return  ReviewAndRating.getId();
            }
        }
        return  -1;
    }

    /**
     * Scans the whole list and keeps overwriting cat, so with duplicate ids the review of the last
     * match is returned. Null means no entry has rating_id. For example, ids 3, 5, 3 with
     * rating_id 3 give the third entry's review.
     */
    public String getReviewAndRatingeName(int rating_id) {
        String cat = null;
        for (ReviewAndRating myServices : this.list) {
            if (myServices.getId() == rating_id) {
                cat = myServices.getReview();
            }
        }
        return cat;
    }


    public ReviewAndRating getReviewAndRating() {
        return this.ReviewAndRating;
    }

    public void setReviewAndRating(ReviewAndRating ReviewAndRating) {
        this.ReviewAndRating = ReviewAndRating;
    }

    /**
     * Empties the list only; getReviewAndRating still returns what was last set.
     */
    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

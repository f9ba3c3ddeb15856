/*
 * Groups the app's fixed keys, codes and message texts as public static final fields. Code that
 * compares these values must use the same field rather than a literal. Int codes are compile-time
 * constants, so they are inlined into callers and only take effect there after a rebuild. Several
 * groups reuse the same small numbers, so a bare 1 or 2 means nothing without knowing which group
 * it came from.
 */
package app.renvarix.com.communication;

public class Constants {
    /**
     * The field name is StartHome but the text is "Home"; comparisons match only that text.
     */
    public static final String StartHome = "Home";
    public static final String RequestExtend = "RequestExtend";
    public static final String BookJob = "BookJob";
    public static final String AcceptJob = "AcceptJob";
    public static final String AcceptExtend = "AcceptExtend";
    public static final String RejectExtend = "RejectExtend";
    public static final String RejectJob = "RejectJob";
    public static final String StartJob = "StartJob";
    public static final String CancelJob = "CancelJob";
    /**
     * Status codes for a user; 1 and 2 also appear as PAY_CASH and PAY_ONLINE, so the group
     * matters.
     */
    public static final int USER_ACTIVE = 1;
    public static final int USER_INACTIVE = 2;


    //---------------------------Payment modes----------------------
    public static final int PAY_CASH = 1;
    /**
     * Payment codes run from 1 to 3, with MODE3 as the third.
     */
    public static final int PAY_ONLINE = 2;
    public static final int MODE3 = 3;

    public static final int JOB_STARTED = 1;     //For starting and ending job
    public static final int JOB_NOT_STARTED = 0;     //For starting and ending job

    /**
     * Rated is 1 and not rated is 0, the same numbers as JOB_STARTED and JOB_NOT_STARTED.
     */
    public static final int JOB_RATED= 1;
    public static final int JOB_NOT_RATED = 0;

    //---------------------------Messages----------------------
    public static final String PROGRESS_MSG = "Please Wait...";
    /**
     * Fixed user-facing texts; changing one changes every place that shows it.
     */
    public static final String SERVER_ERROR = "Server error";
    public static final String FETCH_ERROR = "Data fetch error";

    public static final String FETCH_CURRENT_LOCATION_MSG = "Fetching Location...";


    /**
     * Labour states run from 1 to 3, with no 0 value.
     */
    public static final int LABOUR_PENDING = 1;
    public static final int LABOUR_APPROVED = 2;
    public static final int LABOUR_REJECTED = 3;

    /**
     * Job and assignment states are compared as strings, so spelling and case must match exactly,
     * including "RECIEVED".
     */
    public static final String JOB_BOOKED = "JOB_BOOKED";
    public static final String ASS_RECIEVED = "ASS_RECIEVED";
    public static final String ASS_REJECTED = "ASS_REJECTED";
    public static final String ASS_COMPLETED = "ASS_COMPLETED";

    /**
     * Request states, also compared as exact strings.
     */
    public static final String REQ_REQUESTED = "REQ_REQUESTED";
    public static final String REQ_ONGOING = "REQ_ONGOING";
    public static final String REQ_COMPLETED = "REQ_COMPLETED";

    /**
     * Screen codes 0 to 5; REQUESTED is 3 and ASSIGNED is 2, so the declaration order does not
     * follow the numbers.
     */
    public static final int CUSTOMER = 0;
    public static final int HOME = 1;
    public static final int REQUESTED = 3;
    public static final int ASSIGNED = 2;
    public static final int PROFILE = 4;
    public static final int SEARCH = 5;


    /**
     * Colour codes from 0 to 2, kept apart from the wallet texts that follow.
     */
    public static final int W_GREEN = 0;
    public static final int W_RED = 1;
    public static final int W_GREY = 2;
    public static final String W_EARNED = "Earned";
    /**
     * The field is W_SPENT but its text is "Redeemed", so matching uses that word.
     */
    public static final String W_SPENT = "Redeemed";
    public static final String W_EXPIRED = "Expired";

    /**
     * Tags for image slots; each value repeats its field name.
     */
    public static final String ID_PROOF = "ID_PROOF";
    public static final String LICENSE_FRONT = "LICENSE_FRONT";
    public static final String LICENSE_BACK = "LICENSE_BACK";
    public static final String EMPTY_LAYOUT = "EMPTY_LAYOUT";

    //---------------------work list--wishlist
    public static final int ADDED_IN_WISHLIST = 1;
    /**
     * Wishlist flag: 1 means added and 0 means not added.
     */
    public static final int NOT_ADDED_IN_WISHLIST = 0;


    //----------- Notification Msgs---------
    public static final String WENT_WRONG = "Something went wrong please try again later";

    //------------------ Activity Navigation Intents
    public static final String CLICK_ACTION_NOTIFICATION = "app.renvarix.com.NOTIFICATION";
    /**
     * An Intent with one of these actions reaches only an activity whose intent filter declares
     * the same string, so any change must be made in both places.
     */
    public static final String CLICK_ACTION_HOME = "app.renvarix.com.HOME";
    public static final String CLICK_ACTION_COMPLETED_JOB_DETAILS_FOR_CUSTOMER = "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_CUSTOMER";
    public static final String CLICK_ACTION_COMPLETED_JOB_DETAILS_FOR_CUSTOMER_VEHICLE = "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_CUSTOMER_VEHICLE";
    public static final String CLICK_ACTION_COMPLETED_PREVIUOS_JOBS = "app.renvarix.com.PREVIOUS_JOBS";
    public static final String CLICK_ACTION_COMPLETED_PREVIUOS_JOBS_VEHICLE = "app.renvarix.com.PREVIOUS_JOBS_VEHICLE";
    public static final String CLICK_ACTION_COMPLETED_JOB_DETAILS_FOR_LABOUR = "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_LABOUR";
    public static final String CLICK_ACTION_COMPLETED_JOB_DETAILS_FOR_LABOUR_VEHICLE = "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_LABOUR_VEHICLE";
    /**
     * These two strings have no CLICK_ACTION prefix and are plain tags, not intent action names.
     */
    public static final String ASSIGNED_COMPLETED = "ASSIGNED_COMPLETED";
    public static final String REQUESTED_COMPLETED = "REQUESTED_COMPLETED";


}

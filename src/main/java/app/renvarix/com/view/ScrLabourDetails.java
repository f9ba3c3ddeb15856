/*
 * Shows one labourer's profile, rating and customer reviews for a sub-category and lets the user
 * confirm a booking with them. The labourer and sub-category ids come from intent extras, while
 * the booking details (title, dates, time, job type, number, remarks, base type) are read from the
 * ServiceInquiryData singleton. Details are fetched on every resume, and a successful fetch
 * records labrReference for the confirmation dialog. Confirming chooses one of two booking
 * endpoints by base type; on success the task is cleared and the home screen is started with a
 * marker extra saying a job was booked.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.ReviewAndRating;
import app.renvarix.com.model.ReviewAndRatingList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.ReviewAndRatingAdapter;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrLabourDetails extends AppCompatActivity implements View.OnClickListener {

    private ApiInterface apiInterface;
    private Toolbar toolbar;
    /**
     * Filled only by a successful details response; until then it stays null and the confirmation
     * dialog shows the text "null".
     */
    private String labrReference = null;
    private Button bt_book_now;
    private TextView tv_pid;
    private RecyclerView rv_review_and_rating;
    private ReviewAndRatingAdapter adapter2;
    /**
     * Taken from the labr_id extra; stays null when there are no extras, which stops the details
     * request from being sent.
     */
    private String labr_id = null;
    /**
     * Taken from the sub_cat_id extra; used only by the details request, not by booking.
     */
    private String sub_cat_id = null;
    private TextView tv_services;
    private TextView tv_num_review;
    private TextView tv_no_review;
    private TextView tv_job_done;
    private RatingBar tv_rating_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // The layout must be set before initUi looks up views; getIntentData touches no views, so
        // it can run first.
        setContentView(R.layout.activity_scr_labour_details);
        getIntentData();
        initUi();
    }

    public void initUi() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("" + ServiceInquiryData.getInstance().getTitle());

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull holds; elevation 0
        // removes the action bar shadow.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        bt_book_now = findViewById(R.id.bt_book_now);
        bt_book_now.setOnClickListener(ScrLabourDetails.this);
        tv_services = findViewById(R.id.tv_services);
        rv_review_and_rating = findViewById(R.id.rv_review_and_rating);
        // A one-column grid, which lays reviews out as a single vertical list.
        rv_review_and_rating.setLayoutManager(new GridLayoutManager(ScrLabourDetails.this, 1));
        adapter2 = new ReviewAndRatingAdapter(ScrLabourDetails.this);
        rv_review_and_rating.setAdapter(adapter2);
        tv_rating_bar = findViewById(R.id.tv_rating_bar);
        tv_pid = findViewById(R.id.tv_pid);
        tv_num_review = findViewById(R.id.tv_num_review);
        tv_job_done = findViewById(R.id.tv_job_done);
        tv_no_review = findViewById(R.id.tv_no_review);
    }

    public void getIntentData() {
        // Each getString returns null for a missing key, so a bundle lacking either id still
        // leaves that field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            labr_id = bundle.getString("labr_id");
            sub_cat_id = bundle.getString("sub_cat_id");
            Log.d("TAG", "getIntentData: labr_id : " + labr_id + " sub_cat_id : " + sub_cat_id);
        } else
            Log.d("TAG", "getIntentData: bundle is null");

        // Only logs the inquiry values; nothing here changes state.
        showServiceInquiryData();
    }


    public void showServiceInquiryData() {
        Log.d("TAG", "showServiceInquiryData: from Date : " + ServiceInquiryData.getInstance().getFromDate());
        Log.d("TAG", "showServiceInquiryData: from Time : " + ServiceInquiryData.getInstance().getFromTime());
        Log.d("TAG", "showServiceInquiryData: to Date : " + ServiceInquiryData.getInstance().getToDate());
        Log.d("TAG", "showServiceInquiryData: to Time : " + ServiceInquiryData.getInstance().getToTime());
        Log.d("TAG", "showServiceInquiryData: job type  : " + ServiceInquiryData.getInstance().getJobType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the progress dialog appears and the review list is rebuilt
        // each time the screen returns.
        call_single_labour();
    }

    public void call_single_labour() {
        // Shown before the id check; the else branch and both callbacks each close it, so no path
        // leaves it open.
        CustomDialog.showDialog(ScrLabourDetails.this, "Please Wait...");
        HashMap<String, String> map = new HashMap<>();

        // Both ids are required; with either missing, no request is made and the user gets a
        // toast.
        if (labr_id != null && sub_cat_id != null) {
            map.put("labrId", labr_id);
            map.put("subCategoryId", sub_cat_id);

            Call<String> call = apiInterface.singleLabour(UserData.getInstance().getTOKEN(), map);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Closed before the success check so a non-2xx response does not leave the
                    // dialog spinning.
                    CustomDialog.closeDialog(ScrLabourDetails.this);
                    Log.d("TAG", "onResponse: labour details : " + response.body());
                    Log.d("TAG", "onResponse: labour details url : " + call.request().url().toString());

                    // On a non-2xx response the views keep whatever they showed before, from the
                    // layout or an earlier resume.
                    if (!response.isSuccessful())
                        return;

                    try {
                        JSONObject object = new JSONObject(response.body());
                        boolean status = object.getBoolean("status");
                        // The message is read only so that a body lacking it throws and skips the
                        // update.
                        object.getString("message");

                        if (status) {
                            JSONObject data = object.getJSONObject("data");
                            JSONObject labr = data.getJSONObject("single");
                            labrReference = labr.getString("labrReference");
                            // These fares are not kept, but each getString still throws if its key
                            // is absent, skipping the rest of the screen update.
                            labr.getString("baseFare");
                            labr.getString("hrFare");
                            labr.getString("dailyFare");
                            String description = labr.getString("description");

                            String totalJob = labr.getString("totalJob");
                            String totalReviews = labr.getString("totalReviews");
                            String totalRating = labr.getString("totalRating");

                            tv_services.setText(description);
                            tv_pid.setText("" + labrReference);
                            // totalRating must be numeric text, e.g. "4.5" gives 4.5 stars.
                            // NumberFormatException is not a JSONException, so it is caught here
                            // and non-numeric text shows no stars.
                            try {
                                tv_rating_bar.setRating(Float.parseFloat(totalRating));
                            } catch (NumberFormatException e) {
                                tv_rating_bar.setRating(0f);
                            }

                            String reviews = "(" + totalReviews + " Reviews)";
                            tv_num_review.setText(reviews);

                            // Example: totalJob "12" renders "12" in the first color followed by
                            // "Job Done" in the second.
                            String jobDoneHtml = "<font color=#ff000d>" + totalJob + "</font> <font color=#2B2825> Job Done</font>";
                            tv_job_done.setText(Html.fromHtml(jobDoneHtml));

                            String reviewAvailability = data.getString("review_availability");
                            // Cleared before refilling so repeated resumes do not pile up
                            // duplicate reviews.
                            ReviewAndRatingList.getInstance().clearList();

                            // Matched exactly, so any other value, including "yes" or an empty
                            // string, hides the list and shows the no-review text.
                            if (reviewAvailability.equals("YES")) {
                                tv_no_review.setVisibility(View.GONE);
                                rv_review_and_rating.setVisibility(View.VISIBLE);

                                // A malformed review throws out of the loop before setList runs,
                                // so the adapter keeps its previous list while the shared list
                                // holds a partial one.
                                JSONArray review = data.getJSONArray("customer_reviews");
                                for (int i = 0; i < review.length(); i++) {
                                    JSONObject obj = review.getJSONObject(i);

                                    int id = obj.getInt("id");
                                    int customer_id = obj.getInt("customer_id");
                                    String rating = obj.getString("rating");
                                    String review1 = obj.getString("review");
                                    String date = obj.getString("date");
                                    String reference = obj.getString("reference");

                                    ReviewAndRating reviewAndRating = new ReviewAndRating(id, customer_id, rating, review1, date, reference);
                                    ReviewAndRatingList.getInstance().add(reviewAndRating);
                                }

                                adapter2.setList(ReviewAndRatingList.getInstance().getList());
                                adapter2.notifyDataSetChanged();
                            } else {
                                // The adapter is not rebound on this path; its old list stays
                                // attached but hidden.
                                tv_no_review.setVisibility(View.VISIBLE);
                                rv_review_and_rating.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        // Views already set before the failing key keep their new values; later
                        // ones keep their old ones.
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Object : " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CustomDialog.closeDialog(ScrLabourDetails.this);
                }
            });
        } else {
            CustomDialog.closeDialog(ScrLabourDetails.this);
            // Shown when either intent id is missing.
            CustomToast.showToast(ScrLabourDetails.this, "Please try again some values are missing.");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the book button is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.bt_book_now) {
            showDialog();
        }
    }

    /**
     * Receives the confirmation dialog so it is dismissed only on a successful booking; on any
     * other outcome it stays open for another try.
     */
    public void call_book_now_api(Dialog dialog) {
        CustomDialog.showDialog(ScrLabourDetails.this, "Please Wait...");

        HashMap<String, String> map = new HashMap<>();
        map.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        // The sub-category sent here is read from ServiceInquiryData, not the sub_cat_id extra
        // used for the details request.
        map.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        // String.valueOf turns a null id into the text "null".
        map.put("labrId", String.valueOf(labr_id));
        map.put("fromTime", ServiceInquiryData.getInstance().getFromTime());
        map.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
        map.put("number", String.valueOf(ServiceInquiryData.getInstance().getNumber()));
        map.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        Call<String> bookJob = apiInterface.bookJob(UserData.getInstance().getTOKEN(), map);
        bookJob.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrLabourDetails.this);
                Log.d("TAG", "onResponse: bookjob response : " + response.body());
                Log.d("TAG", "onResponse: bookjob response url : " + call.request().url().toString());

                // On a non-2xx response the confirmation dialog stays open and the user gets no
                // message.
                if (!response.isSuccessful())
                    return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        dialog.dismiss();
                        Intent intent = new Intent(ScrLabourDetails.this, ScrHome.class);
                        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the back
                        // stack, so Back from home does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home", "JOB_BOOKED");
                        startActivity(intent);
                    } else {
                        // With status false the server's message is shown and the confirmation
                        // dialog stays open.
                        CustomToast.showToast(ScrLabourDetails.this, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exceptions " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrLabourDetails.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
                // Network or conversion failures show the exception message as a toast.
                CustomToast.showToast(ScrLabourDetails.this, "" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as call_book_now_api, but it omits jobType and posts to the unit booking endpoint;
     * success, error and failure handling are identical.
     */
    public void call_book_now_api_for_service_type3(Dialog dialog) {
        CustomDialog.showDialog(ScrLabourDetails.this, "Please Wait...");

        HashMap<String, String> map = new HashMap<>();
        map.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        map.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        map.put("labrId", String.valueOf(labr_id));
        map.put("fromTime", ServiceInquiryData.getInstance().getFromTime());
        map.put("number", String.valueOf(ServiceInquiryData.getInstance().getNumber()));
        map.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        Call<String> bookJob = apiInterface.unitbookJob(UserData.getInstance().getTOKEN(), map);
        bookJob.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrLabourDetails.this);
                Log.d("TAG", "onResponse: bookjob response : " + response.body());
                Log.d("TAG", "onResponse: bookjob response url : " + call.request().url().toString());

                if (!response.isSuccessful())
                    return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        dialog.dismiss();
                        Intent intent = new Intent(ScrLabourDetails.this, ScrHome.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home", "JOB_BOOKED");
                        startActivity(intent);
                    } else {
                        CustomToast.showToast(ScrLabourDetails.this, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exceptions " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrLabourDetails.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(ScrLabourDetails.this, "" + t.getMessage());
            }
        });
    }

    /**
     * Builds a new confirmation dialog on each tap of the book button, filled from
     * ServiceInquiryData and labrReference.
     */
    private void showDialog() {

        Dialog dialog = new Dialog(ScrLabourDetails.this);
        dialog.setContentView(R.layout.dlg_book_job_confirmation);
        // A transparent window background lets the layout's own background show, and MATCH_PARENT
        // with FLAG_FULLSCREEN makes the dialog cover the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_close = dialog.findViewById(R.id.tv_close);
        Button bt_confirm = dialog.findViewById(R.id.bt_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        TextView tv_service_name = dialog.findViewById(R.id.tv_service_name);
        TextView tv_from_date = dialog.findViewById(R.id.tv_from_date);
        TextView tv_time = dialog.findViewById(R.id.tv_time);
        TextView tv_labor_id = dialog.findViewById(R.id.tv_labor_id);

        tv_service_name.setText("" + ServiceInquiryData.getInstance().getTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        // Shows "null" if the details request has not yet succeeded.
        tv_labor_id.setText("" + labrReference);
        // Example: a number of 3 reads "for 3".
        tv_time.setText("for " + ServiceInquiryData.getInstance().getNumber());

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Base type 3 services are booked through the unit booking endpoint
                if (ServiceInquiryData.getInstance().getBaseType() == 3) {
                    call_book_now_api_for_service_type3(dialog);
                } else {
                    // Every base type other than 3 goes to the job booking endpoint, which also
                    // sends jobType.
                    call_book_now_api(dialog);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Back and outside taps dismiss the dialog just as cancel and close do; no booking is
        // sent.
        dialog.setCancelable(true);
        dialog.show();
    }

}

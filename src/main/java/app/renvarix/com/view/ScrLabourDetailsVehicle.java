/*
 * Shows one labourer's vehicle-service details and customer reviews fetched from the server, and
 * books a job after the user confirms in a dialog. onCreate reads the labourer and sub-category
 * IDs from the intent and wires the views. onResume then requests the details, and the response
 * fills the views and the shared review list. The Book Now button opens a confirmation dialog
 * whose confirm button sends a booking built from the ServiceInquiryData singleton. labrReference
 * is shared between these steps: it is set by a successful detail response and then shown in the
 * dialog.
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
import app.renvarix.com.view.adapter.ReviewAndRatingAdapter2;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener only for the Book Now button; the back icon and dialog
 * buttons use their own anonymous listeners.
 */
public class ScrLabourDetailsVehicle extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TAG";

    private ReviewAndRatingAdapter2 adapter2;
    private ApiInterface apiInterface;
    private RecyclerView rv_review_and_rating;
    private TextView tv_services;
    private TextView tv_pid;
    private TextView tv_num_review;
    private TextView tv_job_done;
    private TextView tv_no_review;
    private Button bt_book_now;
    private RatingBar tv_rating_bar;
    private Toolbar toolbar;

    /**
     * Read from the intent extras; the detail request runs only when both this and sub_cat_id are
     * non-null.
     */
    private String labr_id = null;
    private String sub_cat_id = null;

    /**
     * Filled from the detail response's "single" object and shown as the labour ID in the
     * confirmation dialog; stays null until a detail response with status true arrives.
     */
    private String labrReference = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner check decides the outcome: below API 23 the status bar keeps its theme colour
        // and gets no light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_labour_details);

        // Both steps finish before onResume, which fires the detail request that needs the IDs and
        // the apiInterface and views set in initUi.
        getIntentData();
        initUi();
    }

    public void initUi() {

        // Created here and reused by both network calls; call_single_labour would fail if initUi
        // had not run first.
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
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        tv_header.setText("" + ServiceInquiryData.getInstance().getServiceTitle());

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists;
        // requireNonNull throws if it does not.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        bt_book_now = findViewById(R.id.bt_book_now);
        bt_book_now.setOnClickListener(this);

        tv_services = findViewById(R.id.tv_services);

        rv_review_and_rating = findViewById(R.id.rv_review_and_rating);
        // A grid with a span count of 1 lays reviews out as a single vertical column.
        rv_review_and_rating.setLayoutManager(new GridLayoutManager(this, 1));
        adapter2 = new ReviewAndRatingAdapter2(this);
        rv_review_and_rating.setAdapter(adapter2);

        tv_rating_bar = findViewById(R.id.tv_rating_bar);
        tv_pid = findViewById(R.id.tv_pid);
        tv_num_review = findViewById(R.id.tv_num_review);
        tv_job_done = findViewById(R.id.tv_job_done);
        tv_no_review = findViewById(R.id.tv_no_review);
    }

    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            labr_id = bundle.getString("labr_id");
            sub_cat_id = bundle.getString("sub_cat_id");
            Log.d(TAG, "getIntentData: labr_id : " + labr_id + " sub_cat_id : " + sub_cat_id);
        } else {
            Log.d(TAG, "getIntentData: bundle is null");
        }
        // Only writes the booking inquiry values to the log; nothing on screen changes.
        showServiceInquiryData();
    }

    public void showServiceInquiryData() {
        Log.d(TAG, "showServiceInquiryData: from Date : " + ServiceInquiryData.getInstance().getFromDate());
        Log.d(TAG, "showServiceInquiryData: from Time : " + ServiceInquiryData.getInstance().getFromTime());
        Log.d(TAG, "showServiceInquiryData: to Date : " + ServiceInquiryData.getInstance().getToDate());
        Log.d(TAG, "showServiceInquiryData: to Time : " + ServiceInquiryData.getInstance().getToTime());
        Log.d(TAG, "showServiceInquiryData: job type  : " + ServiceInquiryData.getInstance().getJobType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are fetched again on every resume, including returns from other screens, so
        // the views and review list are refreshed each time.
        call_single_labour();
    }

    public void call_single_labour() {

        // The progress dialog opens before the ID check, which is why the else branch below has to
        // close it again.
        CustomDialog.showDialog(this, "Please Wait...");

        HashMap<String, String> map = new HashMap<>();

        if (labr_id != null && sub_cat_id != null) {
            map.put("labrId", labr_id);
            map.put("subCategoryId", sub_cat_id);

            // Sends the stored user token with the two IDs; the callback runs later, on the main
            // thread.
            apiInterface.singlevehicleLabour(UserData.getInstance().getTOKEN(), map).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Closing the progress dialog first means it closes for any HTTP response,
                    // including error codes.
                    CustomDialog.closeDialog(ScrLabourDetailsVehicle.this);
                    Log.d(TAG, "onResponse: singlevehicleLabour details : " + response.body());
                    Log.d(TAG, "onResponse: singlevehicleLabour details url : " + call.request().url().toString());

                    // A non-2xx response leaves the screen as it was and shows no message.
                    if (!response.isSuccessful()) return;

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getBoolean and getString throw JSONException if a key is missing, which
                        // skips all view updates below.
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        // When status is false, nothing is updated and the previous values stay on
                        // screen.
                        if (status) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONObject singleObje = dataObj.getJSONObject("single");

                            labrReference = singleObje.getString("labrReference");
                            String baseFare = singleObje.getString("baseFare");
                            String hrFare = singleObje.getString("hrFare");
                            String dailyFare = singleObje.getString("dailyFare");
                            String description = singleObje.getString("description");
                            String totalJob = singleObje.getString("totalJob");
                            String totalReviews = singleObje.getString("totalReviews");
                            String totalRating = singleObje.getString("totalRating");

                            tv_services.setText("" + description);
                            tv_pid.setText("" + labrReference);
                            // totalRating arrives as a string and is parsed here. Parse errors are
                            // not JSONExceptions, so they are handled here and show no rating.
                            try {
                                tv_rating_bar.setRating(Float.parseFloat(totalRating));
                            } catch (NumberFormatException e) {
                                tv_rating_bar.setRating(0f);
                            }
                            tv_num_review.setText("(" + totalReviews + " Reviews)");
                            // Colours the count red and the label dark; for totalJob "12" the text
                            // reads "12 Job Done" with only 12 in red.
                            String formatStr = "<font color=#ff000d>" + totalJob + "</font> <font color=#2B2825> Job Done</font>";
                            tv_job_done.setText(Html.fromHtml(formatStr));

                            // Compared exactly with "YES"; any other value, including "yes", shows
                            // the no-review text and hides the list.
                            String showReview = dataObj.getString("review_availability");
                            // The singleton list is cleared before refilling, so repeated onResume
                            // fetches do not pile up duplicate reviews.
                            ReviewAndRatingList.getInstance().clearList();
                            if (showReview.equals("YES")) {
                                tv_no_review.setVisibility(View.GONE);
                                rv_review_and_rating.setVisibility(View.VISIBLE);
                                JSONArray reviews = dataObj.getJSONArray("customer_reviews");
                                // If any review lacks a field, getInt or getString throws and the
                                // loop stops; the adapter is then not updated, because setList
                                // runs only after the loop finishes.
                                for (int i = 0; i < reviews.length(); i++) {
                                    JSONObject object = reviews.getJSONObject(i);

                                    int id = object.getInt("id");
                                    int customerId = object.getInt("customer_id");
                                    String rating = object.getString("rating");
                                    String review = object.getString("review");
                                    String date = object.getString("date");
                                    String reference = object.getString("reference");

                                    ReviewAndRating rating1 = new ReviewAndRating(id, customerId, rating, review, date, reference);
                                    ReviewAndRatingList.getInstance().add(rating1);
                                }
                                // The adapter receives the singleton's list, and
                                // notifyDataSetChanged redraws all rows.
                                adapter2.setList(ReviewAndRatingList.getInstance().getList());
                                adapter2.notifyDataSetChanged();
                            } else {
                                tv_no_review.setVisibility(View.VISIBLE);
                                rv_review_and_rating.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        // Views set before the failing key keep their new values; later ones keep
                        // their old values.
                        e.printStackTrace();
                        Log.d(TAG, "onResponse: JSON Object : " + e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CustomDialog.closeDialog(ScrLabourDetailsVehicle.this);
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    // The toast shows the throwable's message, which is "null" when the exception
                    // carries none.
                    CustomToast.showToast(ScrLabourDetailsVehicle.this, "" + t.getMessage());
                }
            });

        } else {
            // Balances the progress dialog opened above, since no request was sent.
            CustomDialog.closeDialog(this);
            CustomToast.showToast(this, "Please try again some values are missing.");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_book_now) {
            // A new confirmation dialog is built on every tap.
            showDialog();
        }
    }

    /**
     * Builds the booking from the ServiceInquiryData singleton rather than the intent's
     * sub_cat_id; note the key "subcategoryId" here differs in case from "subCategoryId" in the
     * detail request.
     */
    public void call_book_now_api(Dialog dialog) {
        CustomDialog.showDialog(this, "Please Wait...");
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf on a null labr_id sends the text "null".
        map.put("labrId", String.valueOf(labr_id));
        map.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        // HashMap accepts null values, so a missing date or time is passed through as null.
        map.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        map.put("fromTime", ServiceInquiryData.getInstance().getFromTime());
        map.put("latitude_pickup", String.valueOf(ServiceInquiryData.getInstance().getPickUpLat()));
        map.put("longitude_pickup", String.valueOf(ServiceInquiryData.getInstance().getPickUpLng()));
        map.put("latitude_dropoff", String.valueOf(ServiceInquiryData.getInstance().getDropOffLat()));
        map.put("longitude_dropoff", String.valueOf(ServiceInquiryData.getInstance().getDropOffLng()));
        map.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        apiInterface.vehiclebookJob(UserData.getInstance().getTOKEN(), map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrLabourDetailsVehicle.this);
                Log.d(TAG, "onResponse: bookjob response : " + response.body());
                Log.d(TAG, "onResponse: bookjob response url : " + call.request().url().toString());
                // On a non-2xx reply the confirmation dialog stays open, so the user can confirm
                // again or cancel.
                if (!response.isSuccessful()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        // The confirmation dialog is dismissed before leaving. NEW_TASK with
                        // CLEAR_TASK empties the back stack, so Back cannot return here, and the
                        // "Home" extra tells ScrHome a job was booked.
                        dialog.dismiss();
                        Intent intent = new Intent(ScrLabourDetailsVehicle.this, ScrHome.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home", "JOB_BOOKED");
                        startActivity(intent);
                    } else {
                        // A false status shows the server's message and leaves the confirmation
                        // dialog open.
                        CustomToast.showToast(ScrLabourDetailsVehicle.this, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exceptions " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also keeps the confirmation dialog open for another attempt.
                CustomDialog.closeDialog(ScrLabourDetailsVehicle.this);
                Log.d(TAG, "onFailure: " + t.getMessage());
                CustomToast.showToast(ScrLabourDetailsVehicle.this, "" + t.getMessage());
            }
        });

    }

    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_book_job_confirmation);
        // A transparent window background lets the layout's own shape show. The full-screen size
        // and flag make the dialog cover the whole screen, status bar included.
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

        tv_service_name.setText("" + ServiceInquiryData.getInstance().getServiceTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        // Shows labrReference from the last detail response, or "null" if none has arrived yet.
        tv_labor_id.setText("" + labrReference);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along so that the booking callback can dismiss it only on
                // success.
                call_book_now_api(dialog);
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

        // Besides the cancel and close views, Back or a tap outside also dismisses the dialog
        // without booking.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only logs; the pending Retrofit calls are not cancelled here.
        Log.d(TAG, "onDestroy: labour vehicle details");
    }
}

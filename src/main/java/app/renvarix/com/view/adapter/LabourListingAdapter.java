/*
 * Shows the labourers returned by a search as cards with their reference, a gender icon, job count
 * and age, a rating, distance, fares and an estimate. Tapping the details area opens
 * ScrLabourDetails. Tapping the submit button opens a full-screen confirmation dialog. The flow
 * runs showDialog, then confirm, then call_book_now_api. That method builds the booking from the
 * ServiceInquiryData singleton plus the chosen labourer id and sends it with the user's token. On
 * a true status it dismisses the dialog, clears the task and starts ScrHome. Otherwise it leaves
 * the dialog open and may show a toast.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.LabourListing;
import app.renvarix.com.model.LabourListingList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLabourDetails;
import app.renvarix.com.view.ScrLabourListing;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabourListingAdapter extends RecyclerView.Adapter<LabourListingAdapter.CategoryViewwHolder> {
    private ArrayList<LabourListing> list = new ArrayList<>();
    /**
     * The hosting activity serves as Context for inflation, Picasso, dialogs, toasts and starting
     * screens.
     */
    private ScrLabourListing context;
    private ApiInterface apiInterface;

    public LabourListingAdapter(ScrLabourListing context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Replaces the list without notifying, unlike filteredList below.
     */
    public void setList(ArrayList<LabourListing> list) {
        this.list = list;
    }

    /**
     * Replaces the list with the given subset and redraws every row. The passed list is kept by
     * reference, not copied.
     */
    public void filteredList(ArrayList<LabourListing> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_labour_listing, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        LabourListing labourListing = list.get(position);

        holder.tv_pid.setText(labourListing.getLabrReference());


        // Gender 1 shows the men icon. Any other value, including an unset one, shows the lady
        // icon.
        if(labourListing.getGender() == 1){
            Picasso.with(context)
                    .load(R.drawable.ic_men)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_men))
                    .error(context.getResources().getDrawable(R.drawable.ic_men))
                    .into(holder.iv_profile);
        }else {
            Picasso.with(context)
                    .load(R.drawable.ic_lady)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_lady))
                    .error(context.getResources().getDrawable(R.drawable.ic_lady))
                    .into(holder.iv_profile);
        }



        // Builds HTML so Html.fromHtml can colour the parts differently. For example, totalJob 12
        // and dob "34" render as "12 Job Done | Age : 34".
        String txtJobDone = "<font color=#ff000d>" + labourListing.getTotalJob() + "</font>" + " " +
                "<font color=#2B2825> Job Done </font>" + "<font color=#979797> | </font>" +
                "<font color=#ff000d> Age : " + labourListing.getDob() + "</font>";
        holder.tv_job_done.setText(Html.fromHtml(txtJobDone));

        // A null, empty or literal "null" rating shows zero stars. Any other value is parsed, so
        // "4.5" shows four and a half stars.
        if (labourListing.getTotalRating() != null && !labourListing.getTotalRating().equals("") && !labourListing.getTotalRating().equals("null")) {
            holder.tv_rating_bar.setRating(Float.parseFloat(labourListing.getTotalRating()));
        } else {
            holder.tv_rating_bar.setRating(0);
        }
        // For example, 8 reviews renders as "(8 reviews)".
        holder.tv_num_review.setText("(" + labourListing.getTotalReviews() + " reviews)");

        holder.tv_distance.setText("Distance : " + labourListing.getDistance() + " Km Away");

        holder.tv_base_fare.setText( "\u20B9"+ labourListing.getBaseFare());
        holder.tv_hourly_fare.setText("\u20B9"+labourListing.getHrFare());
        holder.tv_daily_fare.setText("\u20B9"+labourListing.getDailyFare());

        holder.tv_estimate_job.setText("Estimated Fare : " +"\u20B9"+ DecimalConvertor.BuildDecimal(labourListing.getEstimated()));

        // The tag lets the listener read the row's current item after recycling, because each bind
        // replaces the tag.
        holder.ll_details.setTag(labourListing);
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListing labourListing = (LabourListing) v.getTag();
                // Stores the selection in the singleton, then passes the labourer id as a string.
                // The sub_cat_id comes from the shared inquiry, not from the row.
                LabourListingList.getInstance().setSelectedMyService(labourListing);
                Intent intent = new Intent(context, ScrLabourDetails.class);
                intent.putExtra("labr_id",String.valueOf(labourListing.getLabrId()));
                intent.putExtra("sub_cat_id",String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
                context.startActivity(intent);
            }
        });

        holder.bt_submit.setTag(labourListing);
        holder.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListing labourListing = (LabourListing) v.getTag();
                // The id is used for the booking request and the reference only for display in the
                // dialog.
                showDialog(labourListing.getLabrId(),labourListing.getLabrReference());

            }
        });

    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so binding only sets their
     * contents.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_pid;
        ImageView iv_profile;
        RatingBar tv_rating_bar;
        TextView tv_num_review;
        TextView tv_job_done;
        TextView tv_distance;
        TextView tv_base_fare;
        TextView tv_hourly_fare;
        TextView tv_daily_fare;
        TextView tv_estimate_job;
        CardView cv_main;
        LinearLayout ll_details;
        Button bt_submit;

        public CategoryViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_pid = itemView.findViewById(R.id.tv_pid);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            tv_rating_bar = itemView.findViewById(R.id.tv_rating_bar);
            tv_num_review = itemView.findViewById(R.id.tv_num_review);
            tv_job_done = itemView.findViewById(R.id.tv_job_done);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_base_fare = itemView.findViewById(R.id.tv_base_fare);
            tv_hourly_fare = itemView.findViewById(R.id.tv_hourly_fare);
            tv_daily_fare = itemView.findViewById(R.id.tv_daily_fare);
            tv_estimate_job = itemView.findViewById(R.id.tv_estimate_job);
            cv_main = itemView.findViewById(R.id.cv_main);
            ll_details = itemView.findViewById(R.id.ll_details);
            bt_submit = itemView.findViewById(R.id.bt_submit);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The booking request sends the current ServiceInquiryData fields plus the labourer id, all as
     * strings. The inquiry must already hold the date, time, subcategory, job type, number and
     * remark that the search screens set.
     */
    private void call_book_now_api(Dialog dialog,int lbr_id) {
        // The progress dialog opens before the request. Both callbacks close it first, whatever
        // the outcome.
        CustomDialog.showDialog(context, "Please Wait...");
        HashMap<String, String> params = new HashMap<>();
        params.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        params.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        params.put("labrId", String.valueOf(lbr_id));
        params.put("fromTime", ServiceInquiryData.getInstance().getFromTime());
        params.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
        params.put("number", String.valueOf(ServiceInquiryData.getInstance().getNumber()));
        params.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        // The user's token from UserData travels with the form parameters.
        Call<String> call = apiInterface.bookJob(UserData.getInstance().getTOKEN(), params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: bookjob response : " + response.body());
                Log.d("TAG", "onResponse: bookjob response url : " + call.request().url().toString());
                // A non-2xx response returns here with nothing shown except that the progress
                // dialog is closed. The confirmation dialog stays open.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    // Expects a JSON body with a boolean "status" and a string "message". A
                    // missing key or a non-JSON body throws JSONException, which is only logged,
                    // and the dialog stays open.
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");
                    if (status) {
                        // The confirmation dialog is dismissed before the activity changes.
                        dialog.dismiss();
                        Intent intent = new Intent(context, ScrHome.class);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                        // ScrHome cannot return to the listing. The "Home" extra carries the value
                        // JOB_BOOKED.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Home","JOB_BOOKED");
                        context.startActivity(intent);
                    } else {
                        // A false status shows the server's message and keeps the confirmation
                        // dialog open, so the user can confirm again or cancel.
                        CustomToast.showToast(context, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exceptions " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the progress dialog closes and the throwable's message is
                // shown as a toast. The confirmation dialog stays up.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(context, "" + t.getMessage());
            }
        });
    }

    /**
     * Builds a full-screen dialog. The transparent window background lets the layout's own
     * background show, and MATCH_PARENT in both directions fills the screen.
     */
    private void showDialog(int lbr_id,String lbr_referance) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dlg_book_job_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_close = dialog.findViewById(R.id.tv_close);
        Button bt_confirm = dialog.findViewById(R.id.bt_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_service_name = dialog.findViewById(R.id.tv_service_name);
        TextView tv_from_date = dialog.findViewById(R.id.tv_from_date);
        TextView tv_time = dialog.findViewById(R.id.tv_time);
        TextView tv_labor_id = dialog.findViewById(R.id.tv_labor_id);

        // The summary comes entirely from the shared inquiry, except the reference passed in from
        // the tapped row.
        tv_service_name.setText("" +  ServiceInquiryData.getInstance().getTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        tv_labor_id.setText(""+lbr_referance);
        // Job type 1 uses day wording and any other type uses hour wording. The plural is chosen
        // when the parsed number is above 1. For example, type 1 with "3" gives "for 3 days", and
        // type 2 with "1" gives "for 1 hour". The category adapters set type 1 whenever they bind.
        if (ServiceInquiryData.getInstance().getJobType() == 1) {
            if(Integer.parseInt(ServiceInquiryData.getInstance().getNumber()) > 1){
                tv_time.setText("for " + ServiceInquiryData.getInstance().getNumber() + " days");
            }else{
                tv_time.setText("for " + ServiceInquiryData.getInstance().getNumber() + " day");
            }
        } else{
            if(Integer.parseInt(ServiceInquiryData.getInstance().getNumber()) > 1){
                tv_time.setText("for " + ServiceInquiryData.getInstance().getNumber() + " hours");
            }else {
                tv_time.setText("for " + ServiceInquiryData.getInstance().getNumber() + " hour");
            }

        }



        // The dialog is passed along so that a successful booking can dismiss it.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_book_now_api(dialog, lbr_id);
            }
        });
        // Cancel and close both only dismiss the dialog, and no request is sent.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A cancelable dialog also closes on Back, just like the cancel and close controls.
        dialog.setCancelable(true);
        dialog.show();
    }
}

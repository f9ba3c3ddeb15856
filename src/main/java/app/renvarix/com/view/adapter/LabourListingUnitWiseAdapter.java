/*
 * Shows a scrollable list of workers who charge per unit and lets the user open a worker's details
 * or book that worker from the row. onBindViewHolder fills each card from a LabourListingUnitWise
 * item and sets up two clicks. The details area stores the item in the LabourListingUnitWiseList
 * singleton and opens ScrLabourDetails. The book button opens a confirmation dialog, and
 * confirming sends ApiInterface.unitbookJob with date, time, subcategory, number and remarks read
 * from the ServiceInquiryData singleton, which must already hold the user's choices. A successful
 * booking clears the task and returns to ScrHome.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
import android.content.Intent;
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
import app.renvarix.com.model.LabourListingUnitWise;
import app.renvarix.com.model.LabourListingUnitWiseList;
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

public class LabourListingUnitWiseAdapter extends RecyclerView.Adapter<LabourListingUnitWiseAdapter.CategoryViewwHolder> {
    /**
     * Starts empty so getItemCount returns zero before any data arrives. setList and filteredList
     * store the passed reference as it is, so later changes to that list show up on the next bind.
     */
    private ArrayList<LabourListingUnitWise> list = new ArrayList<>();
    /**
     * The listing screen serves as the Context for inflating rows, loading icons with Picasso,
     * starting activities and building dialogs.
     */
    private ScrLabourListing context;
    private ApiInterface apiInterface;

    public LabourListingUnitWiseAdapter(ScrLabourListing context) {
        this.context = context;
        // One ApiInterface is created per adapter from the shared Retrofit instance and reused for
        // every booking request.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }


    /**
     * Unlike filteredList, this does not call notifyDataSetChanged, so rows already on screen keep
     * their old content until another change notification or layout pass rebinds them.
     */
    public void setList(ArrayList<LabourListingUnitWise> list) {
        this.list = list;
    }


    /**
     * Swaps in the filtered result and redraws every row; passing the full list again undoes the
     * filter.
     */
    public void filteredList(ArrayList<LabourListingUnitWise> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labour_listing_unit_wise, parent, false);
        CategoryViewwHolder building_viewholder = new CategoryViewwHolder(view);
        return building_viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        LabourListingUnitWise tempdata = list.get(position);
        holder.tv_pid.setText(tempdata.getLabrReference());

        // A gender of 1 shows the male icon and any other value shows the female icon. The same
        // drawable serves as placeholder and error image, so the slot is never blank.
        if (tempdata.getGender() == 1) {
            Picasso.with(context)
                    .load(R.drawable.ic_men)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_men))
                    .error(context.getResources().getDrawable(R.drawable.ic_men))
                    .into(holder.iv_profile);
        } else {
            Picasso.with(context)
                    .load(R.drawable.ic_lady)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_lady))
                    .error(context.getResources().getDrawable(R.drawable.ic_lady))
                    .into(holder.iv_profile);
        }

        // Builds HTML so the job count and age take a different colour from the label and the
        // separator. For 12 jobs and a dob value of 30, the row reads "12 Job Done | Age : 30".
        String Job_head = "<font color=#ff000d>" + tempdata.getTotalJob() + "</font> <font color=#2B2825> Job Done " + "</font>" + "<font color=#979797> | " + "</font>" + "<font color=#ff000d> Age : " + tempdata.getDob() + "</font>";
        holder.tv_job_done.setText(Html.fromHtml(Job_head));


        // Null, an empty string and the literal text "null" all count as no rating and show zero
        // stars. Any other string is parsed, so "3.5" fills three and a half stars.
        if (tempdata.getTotalRating() != null && !tempdata.getTotalRating().equals("") && !tempdata.getTotalRating().equals("null")) {
            holder.tv_rating_bar.setRating(Float.parseFloat(tempdata.getTotalRating()));
        } else {
            holder.tv_rating_bar.setRating(0);
        }

        holder.tv_num_review.setText("(" + tempdata.getTotalReviews() + " reviews)");
        holder.tv_distance.setText("Distance : " + tempdata.getDistance() + " Km Away");

        holder.tv_rate_per_unit.setText("₹" + tempdata.getUnit_rate());
        holder.tv_unit_type.setText("" + tempdata.getUnit_type());
        // The estimate is passed through DecimalConvertor.BuildDecimal before the label and rupee
        // sign are added, while the unit rate above is shown exactly as it comes.
        holder.tv_estimate_job.setText("Estimated Fare : ₹" + DecimalConvertor.BuildDecimal(tempdata.getEstimated()));

        // The item is kept as the view's tag and read back inside the listener, so a recycled row
        // always acts on the item it was last bound to. The listener is replaced on every bind.
        holder.ll_details.setTag(tempdata);
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListingUnitWise tempdata = (LabourListingUnitWise) v.getTag();
                // The item must be placed in the singleton before the details screen starts,
                // because the Intent carries only the worker id and subcategory id as strings.
                LabourListingUnitWiseList.getInstance().setSelectedMyService(tempdata);
                Intent intent = new Intent(context, ScrLabourDetails.class);
                intent.putExtra("labr_id", String.valueOf(tempdata.getLabrId()));
                intent.putExtra("sub_cat_id", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
                context.startActivity(intent);

            }
        });

        holder.bt_submit.setTag(tempdata);
        holder.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListingUnitWise tempdata = (LabourListingUnitWise) v.getTag();
                // The id is used for the booking request, and the reference is only displayed in
                // the dialog.
                showDialog(tempdata.getLabrId(), tempdata.getLabrReference());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each child view once, when the row is inflated, so binding never searches the
     * layout again.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {

        TextView tv_pid, tv_job_done, tv_num_review, tv_distance, tv_base_fare, tv_estimate_job, tv_rate_per_unit, tv_unit_type;
        ImageView iv_profile;
        RatingBar tv_rating_bar;
        CardView cv_main;
        LinearLayout ll_details;
        Button bt_submit;

        public CategoryViewwHolder(View view) {
            super(view);
            tv_pid = view.findViewById(R.id.tv_pid);
            iv_profile = view.findViewById(R.id.iv_profile);
            tv_rating_bar = view.findViewById(R.id.tv_rating_bar);
            tv_num_review = view.findViewById(R.id.tv_num_review);
            tv_job_done = view.findViewById(R.id.tv_job_done);
            tv_distance = view.findViewById(R.id.tv_distance);
            tv_base_fare = view.findViewById(R.id.tv_base_fare);
            tv_rate_per_unit = view.findViewById(R.id.tv_rate_per_unit);
            tv_unit_type = view.findViewById(R.id.tv_unit_type);
            tv_estimate_job = view.findViewById(R.id.tv_estimate_job);
            cv_main = view.findViewById(R.id.cv_main);
            ll_details = view.findViewById(R.id.ll_details);
            bt_submit = view.findViewById(R.id.bt_submit);

        }
    }

    /**
     * Runs only from the dialog's confirm button. The dialog is passed in so that a success can
     * dismiss it, while any other outcome leaves it open for another try.
     */
    private void call_book_now_api(Dialog dialog, int labr_id) {
        CustomDialog.showDialog(context, "Please Wait...");

        // Every booking value except the worker id comes from ServiceInquiryData. Numeric values
        // are sent as strings through String.valueOf.
        HashMap<String, String> map = new HashMap<>();
        map.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        map.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        map.put("labrId", String.valueOf(labr_id));
        map.put("fromTime", ServiceInquiryData.getInstance().getFromTime());
        map.put("number", String.valueOf(ServiceInquiryData.getInstance().getNumber()));
        map.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        // The user token travels with the form map. On Android, Retrofit runs enqueue off the main
        // thread and delivers the callback on it, so the UI work below is allowed.
        Call<String> str_call = apiInterface.unitbookJob(UserData.getInstance().getTOKEN(),map);
        str_call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress dialog is closed before any check, so it never stays up, even for
                // error codes or bodies that cannot be parsed.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: bookjob response : " + response.body());
                Log.d("TAG", "onResponse: bookjob response url : " + call.request().url().toString());
                // A non-2xx response returns here with no message, and the confirmation dialog
                // stays open.
                if (!response.isSuccessful()) return;

                try {

                    // Expects a JSON object with a boolean "status" and a string "message". A
                    // missing key or a non-JSON body throws JSONException, which is only logged.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, ScrHome.class);
                        // NEW_TASK combined with CLEAR_TASK removes the listing screen and every
                        // earlier screen, so Back from home cannot return to this booking flow.
                        // JOB_BOOKED is sent under the key "Home".
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home", "JOB_BOOKED");
                        context.startActivity(intent);
                    } else {
                        // On a false status the server's message is shown, and the dialog stays
                        // open.
                        CustomToast.showToast(context, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exceptions " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network or conversion failure, the progress dialog is closed and the error
                // text is shown as a toast.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(context, "" + t.getMessage());
            }
        });

    }

    private void showDialog(int labr_id, String labr_reference) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dlg_book_job_confirmation);
        // A transparent window background lets the layout draw its own shape. The window then
        // fills the screen and hides the status bar.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
        // Shows the date and time on one line, separated by " | ".
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        tv_labor_id.setText("" + labr_reference);
        Log.d("TAG", "showDialog: number : " + ServiceInquiryData.getInstance().getNumber());

        // Each tap on confirm starts a new request. labr_id is captured from the row that opened
        // this dialog.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_book_now_api(dialog, labr_id);
            }
        });

        // Cancel and close both only dismiss the dialog, and nothing is sent.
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

        // Back or a tap outside the dialog also dismisses it without booking.
        dialog.setCancelable(true);
        dialog.show();

    }

}

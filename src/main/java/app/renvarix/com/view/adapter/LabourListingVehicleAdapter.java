/*
 * Lists vehicle workers with their base, per-km and daily fares, and lets the user open a worker's
 * details or book one from the row. Each bind fills the card from a LabourListing item and sets
 * two clicks. The details area stores the item in the LabourListingList singleton and opens
 * ScrLabourDetailsVehicle. The book button opens a confirmation dialog whose confirm button calls
 * ApiInterface.vehiclebookJob. That request sends the worker id plus subcategory, date, time,
 * pickup and drop-off coordinates and remarks, all read from ServiceInquiryData, which must be
 * filled beforehand. On a true status the task is cleared and ScrHome opens; otherwise the dialog
 * stays up.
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
import app.renvarix.com.model.LabourListing;
import app.renvarix.com.model.LabourListingList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLabourDetailsVehicle;
import app.renvarix.com.view.ScrLabourListingVehicle;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabourListingVehicleAdapter extends RecyclerView.Adapter<LabourListingVehicleAdapter.CategoryViewwHolder>{
    /**
     * Empty until a list is set, so the RecyclerView shows no rows. Both setters keep the caller's
     * list object as it is rather than a copy.
     */
    private ArrayList<LabourListing> list = new ArrayList<>();
    /**
     * The vehicle listing screen provides the Context for inflation, Picasso, dialogs and starting
     * activities.
     */
    private ScrLabourListingVehicle context;
    private ApiInterface apiInterface;

    public LabourListingVehicleAdapter(ScrLabourListingVehicle context) {
        this.context = context;
        // The API proxy is built once here and reused for each booking.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }


    /**
     * Does not notify the RecyclerView, so rows already drawn keep showing the previous data until
     * something else triggers a rebind.
     */
    public void setList(ArrayList<LabourListing> list) {
        this.list = list;
    }


    /**
     * Replaces the data with the filtered result and redraws all rows.
     */
    public void filteredList(ArrayList<LabourListing> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labour_listing_vehicle, parent, false);
        CategoryViewwHolder building_viewholder = new CategoryViewwHolder(view);
        return building_viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        LabourListing tempdata = list.get(position);
        holder.tv_pid.setText(tempdata.getLabrReference());

        // Only a gender of 1 gives the male icon; every other value gives the female icon, which
        // is also its own placeholder and error image.
        if(tempdata.getGender() == 1){
            Picasso.with(context)
                    .load(R.drawable.ic_men)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_men))
                    .error(context.getResources().getDrawable(R.drawable.ic_men))
                    .into(holder.iv_profile);
        }else{
            Picasso.with(context)
                    .load(R.drawable.ic_lady)
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_lady))
                    .error(context.getResources().getDrawable(R.drawable.ic_lady))
                    .into(holder.iv_profile);
        }

        // Colour markup sets the job count and age apart from the label and the grey bar. For 7
        // jobs and a dob value of 41, the row reads "7 Job Done | Age : 41".
        String Job_head = "<font color=#ff000d>" + tempdata.getTotalJob() + "</font> <font color=#2B2825> Job Done " + "</font>" + "<font color=#979797> | " + "</font>" + "<font color=#ff000d> Age : " + tempdata.getDob() + "</font>";
        holder.tv_job_done.setText(Html.fromHtml(Job_head));


        // A null, empty or literal "null" rating shows zero stars. Any other string is parsed as a
        // float, so "4" fills four stars.
        if(tempdata.getTotalRating() != null && !tempdata.getTotalRating().equals("") && !tempdata.getTotalRating().equals("null")){
            holder.tv_rating_bar.setRating(Float.parseFloat(tempdata.getTotalRating()));
        }else{
            holder.tv_rating_bar.setRating(0);
        }

        holder.tv_num_review.setText("("+tempdata.getTotalReviews()+" reviews)");
        holder.tv_distance.setText("Distance : "+tempdata.getDistance()+" Km Away");

        holder.tv_base_fare.setText("₹"+tempdata.getBaseFare());
        // getHrFare is shown as a distance, not a price. A value of 10 reads "First 10 Km", which
        // pairs with the base fare shown above it.
        holder.tv_hourly_fare.setText("First "+tempdata.getHrFare()+" Km");
        holder.tv_daily_fare.setText("₹"+tempdata.getDailyFare());
        // The estimated fare is formatted through DecimalConvertor.BuildDecimal, and the estimated
        // distance is added after a bar. For example, an estimate of 10 km ends with "| 10 Km".
        holder.tv_estimate_job.setText("Estimated Fare : ₹"+DecimalConvertor.BuildDecimal(tempdata.getEstimated())+" | "+tempdata.getEstimated_km() + " Km");

        // Tagging the view with the bound item lets the listener read the current item even after
        // the row is recycled. A new listener replaces the old one on each bind.
        holder.ll_details.setTag(tempdata);
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListing tempdata =(LabourListing)v.getTag();
                // The details screen receives only the ids through the Intent, so the full item is
                // placed in the singleton first.
                LabourListingList.getInstance().setSelectedMyService(tempdata);
                Intent intent = new Intent(context, ScrLabourDetailsVehicle.class);
                intent.putExtra("labr_id",String.valueOf(tempdata.getLabrId()));
                intent.putExtra("sub_cat_id",String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
                context.startActivity(intent);

            }
        });

        holder.bt_submit.setTag(tempdata);
        holder.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabourListing tempdata =(LabourListing)v.getTag();
                // The numeric id is kept for the request, and the reference string is shown in the
                // dialog.
                showDialog(tempdata.getLabrId(),tempdata.getLabrReference());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches every child view of a row once at inflation time.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {

        TextView tv_pid,tv_job_done,tv_num_review,tv_distance,tv_base_fare,tv_estimate_job,tv_hourly_fare,tv_daily_fare;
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
            tv_hourly_fare = view.findViewById(R.id.tv_hourly_fare);
            tv_daily_fare = view.findViewById(R.id.tv_daily_fare);
            tv_estimate_job = view.findViewById(R.id.tv_estimate_job);
            cv_main = view.findViewById(R.id.cv_main);
            ll_details = view.findViewById(R.id.ll_details);
            bt_submit = view.findViewById(R.id.bt_submit);

        }
    }

    /**
     * Called from the confirm button with the open dialog, so a success can dismiss it. Error
     * responses and a false status leave it open.
     */
    private void call_book_now_api(Dialog dialog,int labr_id){
        CustomDialog.showDialog(context,"Please Wait...");

        HashMap<String ,String> map = new HashMap<>();
        map.put("labrId",String.valueOf( labr_id));
        map.put("subcategoryId",String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        map.put("fromDate",ServiceInquiryData.getInstance().getFromDate());
        map.put("fromTime",ServiceInquiryData.getInstance().getFromTime());
        // The four coordinates are sent as decimal strings. If ServiceInquiryData still holds the
        // default values for its fields, those defaults are sent.
        map.put("latitude_pickup",String.valueOf(ServiceInquiryData.getInstance().getPickUpLat()));
        map.put("longitude_pickup",String.valueOf(ServiceInquiryData.getInstance().getPickUpLng()));
        map.put("latitude_dropoff",String.valueOf(ServiceInquiryData.getInstance().getDropOffLat()));
        map.put("longitude_dropoff",String.valueOf(ServiceInquiryData.getInstance().getDropOffLng()));
        map.put("remarks",String.valueOf(ServiceInquiryData.getInstance().getRemark()));

        // The call is queued with the user token. Retrofit on Android invokes these callbacks on
        // the main thread, so dialogs and toasts can be touched here.
        Call<String> str_call = apiInterface.vehiclebookJob(UserData.getInstance().getTOKEN(),map);
        str_call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closing the progress dialog comes first, so it disappears on every response,
                // including errors.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: vehiclebookJob response : "+response.body());
                Log.d("TAG", "onResponse: vehiclebookJob response url : "+call.request().url().toString());
                // Any non-2xx status ends here without a message, and the confirmation dialog
                // remains open.
                if(!response.isSuccessful()) return;

                try {

                    // The body must be a JSON object with "status" and "message". If it is not,
                    // the JSONException is logged and nothing else happens.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if(status){
                        dialog.dismiss();
                        Intent intent = new Intent(context, ScrHome.class);
                        // Clearing the task means that after a booking, Back from the home screen
                        // cannot reopen this listing. The extra "Home" carries JOB_BOOKED.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home","JOB_BOOKED");
                        context.startActivity(intent);
                    }else {
                        // A false status shows the server's message, and the dialog remains open
                        // for another attempt.
                        CustomToast.showToast(context,""+message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse:vehiclebookJob  JSON Exceptions "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport or conversion failure, the progress dialog is closed and the
                // throwable's message is shown.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure:vehiclebookJob "+t.getMessage());
                CustomToast.showToast(context,""+t.getMessage());
            }
        });

    }
    private void showDialog(int labr_id,String labr_reference) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dlg_book_job_confirmation);
        // The transparent background lets the layout's own shape show. The window is then
        // stretched to full screen without a status bar.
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


        // The title comes from getServiceTitle, and the booked date and time share the next line,
        // separated by " | ".
        tv_service_name.setText(""+ServiceInquiryData.getInstance().getServiceTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate()+" | "+ServiceInquiryData.getInstance().getFromTime());
        tv_labor_id.setText(""+labr_reference);


        // Every tap sends a new request for the worker whose row opened this dialog.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_book_now_api(dialog,labr_id);
            }
        });

        // Cancel and close only dismiss the dialog, and no request is sent.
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

        // Being cancelable lets Back or an outside tap close the dialog without booking.
        dialog.setCancelable(true);
        dialog.show();

    }

}

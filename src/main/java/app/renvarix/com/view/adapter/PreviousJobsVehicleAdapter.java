/*
 * Shows one card per vehicle-service labour entry, with its icon, jobs done, rating, distance,
 * fares and estimated fare and distance, and lets the user open details or book it. The host
 * screen hands in the rows and its search values through setList, which only swaps the fields and
 * does not refresh the list. Each card's details area opens ScrLabourDetailsVehicle, and its
 * submit button opens a confirmation dialog whose confirm button calls call_book_now_api. That
 * request sends pickup and drop-off coordinates from the ServiceInquiryData singleton, with the
 * token from UserData, to vehiclebookJob, and on success opens the home screen on a cleared task.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.PreviousJobsVehicle;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLabourDetailsVehicle;
import app.renvarix.com.view.ScrPreviousJobsVehicle;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousJobsVehicleAdapter extends RecyclerView.Adapter<PreviousJobsVehicleAdapter.CategoryViewwHolder> {

    /**
     * The host screen serves as the Context for inflation, icon loading, starting activities and
     * building dialogs.
     */
    private ScrPreviousJobsVehicle context;
    /**
     * Starts empty, so getItemCount is 0 until setList supplies the caller's list, which is stored
     * by reference.
     */
    private ArrayList<PreviousJobsVehicle> list = new ArrayList<>();
    private ApiInterface apiInterface;
    /**
     * Forwarded only to the details screen; the booking reads its subcategory from
     * ServiceInquiryData.
     */
    private int subcategoryId = 0;
    private String date=null;
    private String time=null;

    public PreviousJobsVehicleAdapter(ScrPreviousJobsVehicle context) {
        this.context = context;
        // A single Retrofit service is built here and reused for every booking from this adapter.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Stores the rows and search values only; the caller has to refresh the RecyclerView after
     * calling it.
     */
    public void setList(ArrayList<PreviousJobsVehicle> pendings,int subcategoryId,String date,String time) {
        this.list = pendings;
        this.subcategoryId = subcategoryId;
        this.date = date;
        this.time = time;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the vehicle row layout; attachToRoot is false because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labour_listing_vehicle, parent, false);
        CategoryViewwHolder holder = new CategoryViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewwHolder holder, int position) {
        PreviousJobsVehicle pp = list.get(position);
        holder.tv_pid.setText(pp.getLabrReference());
        // Gender 1 selects the men icon and every other value the lady icon, which also serves as
        // placeholder and error image.
        if(pp.getGender()==1) {
            Picasso.with(context).load(R.drawable.ic_men).placeholder(context.getResources().getDrawable(R.drawable.ic_men)).error(context.getResources().getDrawable(R.drawable.ic_men)).into(holder.iv_profile);
        }else{
            Picasso.with(context).load(R.drawable.ic_lady).placeholder(context.getResources().getDrawable(R.drawable.ic_lady)).error(context.getResources().getDrawable(R.drawable.ic_lady)).into(holder.iv_profile);
        }
        // Font tags colour one line; a job count of 7 and a dob value of 40 render as "7 Job Done
        // | Age : 40".
        String JOB_DONE = "<font color=#ff000d>" + pp.getTotalJob() + "</font> <font color=#2B2825> Job Done </font><font color=#979797> | </font><font color=#ff000d> Age : "+pp.getDob()+"</font>";
        holder.tv_job_done.setText(Html.fromHtml(JOB_DONE));

        // Null, empty or the text "null" leaves zero stars; other text is parsed as a float, so
        // "3" fills three stars.
        if(pp.getTotalRating()!=null && !pp.getTotalRating().equals("") && !pp.getTotalRating().equals("null")) {
            holder.tv_rating_bar.setRating(Float.parseFloat(pp.getTotalRating()));
        }else{
            holder.tv_rating_bar.setRating(0.0f);
        }

        holder.tv_num_review.setText("("+pp.getTotalReviews()+" reviews)");
        holder.tv_distance.setText("Distance : " +pp.getDistance() + " Km Away");
        holder.tv_base_fare.setText("₹"+pp.getBaseFare());
        // In this layout the hourly-fare slot shows a kilometre figure: an hrFare value of 5 reads
        // "First 5 Km".
        holder.tv_hourly_fare.setText("First "+pp.getHrFare() + " Km");
        holder.tv_daily_fare.setText("₹"+pp.getDailyFare());
        // The estimated fare is formatted by DecimalConvertor.BuildDecimal and followed by the
        // estimated kilometres, as in "Estimated Fare : ₹<fare> | 12 Km".
        holder.tv_estimate_job.setText("Estimated Fare : ₹" + DecimalConvertor.BuildDecimal(pp.getEstimated()) + " | "+pp.getEstimated_km() + " Km");

        // The bound item rides on each clickable view as a tag and is read back on click, so a
        // recycled row uses the item last bound to it.
        holder.ll_details.setTag(pp);
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviousJobsVehicle pp = (PreviousJobsVehicle) view.getTag();
                Intent i = new Intent(context, ScrLabourDetailsVehicle.class);
                // Both extras are strings, so ScrLabourDetailsVehicle has to read them as string
                // extras.
                i.putExtra("labr_id", String.valueOf(pp.getLabrId()));
                i.putExtra("sub_cat_id",String.valueOf(subcategoryId));
                context.startActivity(i);
            }
        });

        holder.bt_submit.setTag(pp);
        holder.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviousJobsVehicle pp = (PreviousJobsVehicle) view.getTag();
                // Only opens the confirmation dialog; the request starts from its confirm button.
                showDialog(pp.getLabrId(), pp.getLabrReference());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflation for reuse on every bind.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_pid,tv_num_review,tv_job_done,tv_distance,tv_base_fare,tv_hourly_fare,tv_daily_fare,tv_estimate_job;
        RatingBar tv_rating_bar;
        ImageView iv_profile;
        CardView cv_main;
        LinearLayout ll_details;
        Button bt_submit;

        public CategoryViewwHolder(View itemView) {
            super(itemView);
            tv_pid = itemView.findViewById(R.id.tv_pid);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            tv_rating_bar = itemView.findViewById(R.id.tv_rating_bar);
            tv_num_review = itemView.findViewById(R.id.tv_num_review);
            tv_job_done = itemView.findViewById(R.id.tv_job_done);
            tv_distance =  itemView.findViewById(R.id.tv_distance);
            tv_base_fare = itemView.findViewById(R.id.tv_base_fare);
            tv_hourly_fare = itemView.findViewById(R.id.tv_hourly_fare);
            tv_daily_fare = itemView.findViewById(R.id.tv_daily_fare);
            tv_estimate_job = itemView.findViewById(R.id.tv_estimate_job);
            cv_main = itemView.findViewById(R.id.cv_main);
            ll_details = itemView.findViewById(R.id.ll_details);
            bt_submit = itemView.findViewById(R.id.bt_submit);
        }
    }

    /**
     * Books one labour id for the vehicle service; alertDialog is the confirmation dialog, which
     * is dismissed only when the server returns status true.
     */
    private void call_book_now_api(Dialog alertDialog, int labr_id) {
        // Both callbacks close this progress dialog before doing anything else.
        CustomDialog.showDialog(context,"Please Wait...");
        HashMap<String, String> param = new HashMap<>();
        // Apart from labrId, all values are read from the ServiceInquiryData singleton, which has
        // to hold the user's inquiry before confirming.
        param.put("labrId", String.valueOf(labr_id));
        param.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        param.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        param.put("fromTime", ServiceInquiryData.getInstance().getFromTime());

        // Coordinates are sent as their String.valueOf text for pickup and drop-off.
        param.put("latitude_pickup", String.valueOf(ServiceInquiryData.getInstance().getPickUpLat()));
        param.put("longitude_pickup", String.valueOf(ServiceInquiryData.getInstance().getPickUpLng()));

        param.put("latitude_dropoff", String.valueOf(ServiceInquiryData.getInstance().getDropOffLat()));
        param.put("longitude_dropoff", String.valueOf(ServiceInquiryData.getInstance().getDropOffLng()));

        param.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));


        // The token is the first argument; the request runs in the background and Retrofit on
        // Android delivers both callbacks on the main thread.
        apiInterface.vehiclebookJob(UserData.getInstance().getTOKEN(), param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: vehiclebookJob response : " + response.body());
                Log.d("TAG", "onResponse: vehiclebookJob response url : " + call.request().url().toString());
                // A non-2xx reply has already closed the progress dialog; it returns here and
                // leaves the confirmation dialog open.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jb = new JSONObject(response.body());
                    // getBoolean throws JSONException if status is absent or not a boolean, which
                    // routes the reply to the catch below.
                    boolean status = jb.getBoolean("status");
                    // message is optional, so a success reply without it still opens the home
                    // screen. A body that is not a JSON object lands in the catch and shows a toast.
                    String message = jb.optString("message");
                    if (status) {
                        alertDialog.dismiss();
                        Intent i = new Intent(context, ScrHome.class);
                        // Clearing the task finishes the previous activities, so Back cannot
                        // return to this list; ScrHome receives JOB_BOOKED in the Home extra.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("Home","JOB_BOOKED");
                        context.startActivity(i);
                    } else {
                        // When the server refuses, its message is shown and the confirmation
                        // dialog stays open.
                        CustomToast.showToast(context, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse:vehiclebookJob  JSON Exceptions " + e.getMessage());
                    // Here the toast shows the parse error's own message text.
                    CustomToast.showToast(context, "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures come here; the confirmation dialog stays open so
                // the user can try again.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure:vehiclebookJob " + t.getMessage());
                CustomToast.showToast(context, "" + t.getMessage());
            }
        });
    }


    /**
     * Builds and shows the full-screen confirmation dialog for one entry; Confirm starts the
     * booking and Cancel or Close dismiss it.
     */
    private void showDialog(int labr_id,String labrReference) {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.dlg_book_job_confirmation);
        // A transparent background removes the default dialog frame so only the layout's own
        // drawing shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alertDialog.getWindow();
        // Layout and flags are applied after setContentView and before show, so the dialog covers
        // the whole screen without the status bar.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_close = alertDialog.findViewById(R.id.tv_close);
        Button bt_confirm = alertDialog.findViewById(R.id.bt_confirm);
        TextView tv_cancel = alertDialog.findViewById(R.id.tv_cancel);
        TextView tv_service_name = alertDialog.findViewById(R.id.tv_service_name);
        TextView tv_from_date = alertDialog.findViewById(R.id.tv_from_date);
        TextView tv_time = alertDialog.findViewById(R.id.tv_time);
        TextView tv_labor_id = alertDialog.findViewById(R.id.tv_labor_id);

        // This dialog takes the service title from getServiceTitle and shows no duration line.
        tv_service_name.setText("" + ServiceInquiryData.getInstance().getServiceTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        tv_labor_id.setText("" + labrReference);


        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes with the call so the success branch can dismiss it.
                call_book_now_api(alertDialog,labr_id);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Back also dismisses the dialog, just as Cancel and Close do.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}

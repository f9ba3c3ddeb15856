/*
 * Shows one card per labour entry, with its icon, jobs done, rating, distance and fares, and lets
 * the user open that entry's details or book it. The host screen passes in the rows and its search
 * values through setList, which only swaps the fields and does not refresh the list.
 * onBindViewHolder fills each card and wires two clicks: the details area opens ScrLabourDetails,
 * and the submit button opens a confirmation dialog through showDialog. Confirming calls
 * call_book_now_api, which takes the booking values from the ServiceInquiryData singleton and the
 * token from UserData rather than from the adapter's fields, and on success opens the home screen
 * on a cleared task.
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
import app.renvarix.com.view.ScrLabourDetails;
import app.renvarix.com.view.ScrPreviousJobs;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousJobsAdapter extends RecyclerView.Adapter<PreviousJobsAdapter.ViewwHolder> {

    /**
     * The host screen serves as the Context for inflating rows, loading icons, starting activities
     * and building dialogs.
     */
    private ScrPreviousJobs context;
    /**
     * Starts empty, so getItemCount returns 0 before setList runs; setList stores the caller's
     * list reference, not a copy.
     */
    private ArrayList<PreviousJobsVehicle> list = new ArrayList<>();
    private ApiInterface apiInterface;
    /**
     * Sent only to the details screen; the booking request takes its subcategory from
     * ServiceInquiryData instead.
     */
    private int subcategoryId = 0;
    private String date=null;
    private String time=null;
    /**
     * Shown verbatim as the duration text in the confirmation dialog.
     */
    private String hours=null;

    public PreviousJobsAdapter(ScrPreviousJobs context) {
        this.context = context;
        // One Retrofit service per adapter, reused for every booking request.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Replaces the rows and the values that the clicks and the dialog read; it does not call
     * notifyDataSetChanged, so the caller has to refresh the list afterwards.
     */
    public void setList(ArrayList<PreviousJobsVehicle> pendings,int subcategoryId,String date,String time,String hours) {
        this.list = pendings;
        this.subcategoryId = subcategoryId;
        this.date = date;
        this.time = time;
        this.hours = hours;
    }

    @Override
    public ViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labour_listing, parent, false);
        ViewwHolder holder = new ViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewwHolder holder, int position) {
        PreviousJobsVehicle pp = list.get(position);
        holder.tv_pid.setText(pp.getLabrReference());
        // Gender 1 picks the men icon and any other value the lady icon; the same drawable serves
        // as placeholder and error image, so a failed load still shows that icon.
        if(pp.getGender()==1) {
            Picasso.with(context).load(R.drawable.ic_men).placeholder(context.getResources().getDrawable(R.drawable.ic_men)).error(context.getResources().getDrawable(R.drawable.ic_men)).into(holder.iv_profile);
        }else{
            Picasso.with(context).load(R.drawable.ic_lady).placeholder(context.getResources().getDrawable(R.drawable.ic_lady)).error(context.getResources().getDrawable(R.drawable.ic_lady)).into(holder.iv_profile);
        }
        // The inline font tags colour parts of a single line: with 12 jobs and a dob value of 34
        // it reads "12 Job Done | Age : 34", with the count and the age in red.
        String JOB_DONE = "<font color=#ff000d>" + pp.getTotalJob() + "</font> <font color=#2B2825> Job Done </font><font color=#979797> | </font><font color=#ff000d> Age : "+pp.getDob()+"</font>";
        holder.tv_job_done.setText(Html.fromHtml(JOB_DONE));

        // A null, empty or literal "null" rating shows zero stars; any other text is parsed as a
        // float, so "4.5" fills four and a half stars.
        if(pp.getTotalRating()!=null && !pp.getTotalRating().equals("") && !pp.getTotalRating().equals("null")) {
            holder.tv_rating_bar.setRating(Float.parseFloat(pp.getTotalRating()));
        }else{
            holder.tv_rating_bar.setRating(0.0f);
        }

        holder.tv_num_review.setText("("+pp.getTotalReviews()+" reviews)");
        holder.tv_distance.setText("Distance : " +pp.getDistance() + " Km Away");
        // Fares appear as returned, each prefixed with a rupee sign; only the estimate below goes
        // through DecimalConvertor.BuildDecimal.
        holder.tv_base_fare.setText("₹"+pp.getBaseFare());
        holder.tv_hourly_fare.setText("₹"+pp.getHrFare());
        holder.tv_daily_fare.setText("₹"+pp.getDailyFare());
        holder.tv_estimate_job.setText("Estimated Fare : ₹" + DecimalConvertor.BuildDecimal(pp.getEstimated()));

        // Each clickable view carries the bound item as its tag and the listener reads it back, so
        // a recycled row acts on the item last bound to it.
        holder.ll_details.setTag(pp);
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviousJobsVehicle pp = (PreviousJobsVehicle) view.getTag();
                Intent i = new Intent(context, ScrLabourDetails.class);
                // Both ids travel as strings, so the details screen has to read them as string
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
                // No booking happens here yet; this only opens the confirmation dialog for this
                // entry's id and reference.
                showDialog(pp.getLabrId(), pp.getLabrReference());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    class ViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_pid,tv_num_review,tv_job_done,tv_distance,tv_base_fare,tv_hourly_fare,tv_daily_fare,tv_estimate_job;
        RatingBar tv_rating_bar;
        ImageView iv_profile;
        CardView cv_main;
        LinearLayout ll_details;
        Button bt_submit;

        public ViewwHolder(View itemView) {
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
     * Sends the booking for one labour id and finishes the flow in its callbacks; alertDialog is
     * the open confirmation dialog, which is dismissed only when the server reports success.
     */
    private void call_book_now_api(Dialog alertDialog, int labr_id) {
        // Both onResponse and onFailure close this progress dialog first, so every outcome removes
        // it.
        CustomDialog.showDialog(context,"Please Wait...");
        HashMap<String, String> param = new HashMap<>();
        // Apart from labrId, every value comes from the ServiceInquiryData singleton, so it has to
        // hold the user's inquiry before this runs.
        param.put("fromDate", ServiceInquiryData.getInstance().getFromDate());
        param.put("subcategoryId", String.valueOf(ServiceInquiryData.getInstance().getSubCategoruId()));
        param.put("labrId", String.valueOf(labr_id));
        param.put("fromTime", ServiceInquiryData.getInstance().getFromTime());

        param.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
        param.put("number", String.valueOf(ServiceInquiryData.getInstance().getNumber()));
        param.put("remarks", String.valueOf(ServiceInquiryData.getInstance().getRemark()));


        // The user token goes as the first argument; enqueue runs the request in the background,
        // and Retrofit on Android delivers both callbacks on the main thread, where the UI calls
        // below are allowed.
        apiInterface.bookJob(UserData.getInstance().getTOKEN(), param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: bookjob response : " + response.body());
                Log.d("TAG", "onResponse: bookjob response url : " + call.request().url().toString());
                // A non-2xx reply has already closed the progress dialog. It shows a toast and
                // leaves the confirmation dialog open.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(context, "Unable to book the job. Please try again.");
                    return;
                }
                try {
                    JSONObject jb = new JSONObject(response.body());
                    // getBoolean throws JSONException when status is missing or not a boolean,
                    // which sends the reply to the catch below.
                    boolean status = jb.getBoolean("status");
                    // message is optional, so a success reply without it still opens the home
                    // screen. A body that is not a JSON object lands in the catch and shows a toast.
                    String message = jb.optString("message");
                    if (status) {
                        alertDialog.dismiss();
                        Intent i = new Intent(context, ScrHome.class);
                        // NEW_TASK with CLEAR_TASK finishes the existing activity stack, so Back
                        // from the home screen cannot return here; the Home extra carries
                        // JOB_BOOKED to ScrHome.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("Home","JOB_BOOKED");
                        context.startActivity(i);
                    } else {
                        // A refusal keeps the confirmation dialog open and shows the server's
                        // message.
                        CustomToast.showToast(context, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exceptions " + e.getMessage());
                    CustomToast.showToast(context, "Unable to book the job. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures end here; the confirmation dialog stays open so
                // the user can confirm again, and the toast shows the throwable's message.
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(context, "" + t.getMessage());
            }
        });
    }


    /**
     * Builds and shows the full-screen confirmation dialog for one labour entry; its confirm
     * button starts the booking and the other two controls only dismiss it.
     */
    private void showDialog(int labr_id,String labrReference) {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.dlg_book_job_confirmation);
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alertDialog.getWindow();
        // Size and flags are set after setContentView and before show, so the dialog fills the
        // screen and hides the status bar.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_close = alertDialog.findViewById(R.id.tv_close);
        Button bt_confirm = alertDialog.findViewById(R.id.bt_confirm);
        TextView tv_cancel = alertDialog.findViewById(R.id.tv_cancel);
        TextView tv_service_name = alertDialog.findViewById(R.id.tv_service_name);
        TextView tv_from_date = alertDialog.findViewById(R.id.tv_from_date);
        TextView tv_time = alertDialog.findViewById(R.id.tv_time);
        TextView tv_labor_id = alertDialog.findViewById(R.id.tv_labor_id);

        tv_service_name.setText("" + ServiceInquiryData.getInstance().getTitle());
        tv_from_date.setText(ServiceInquiryData.getInstance().getFromDate() + " | " + ServiceInquiryData.getInstance().getFromTime());
        tv_labor_id.setText("" + labrReference);
        try{
            // hours is inserted as given, so a value of "3" reads "for 3 day".
            tv_time.setText("for "+hours+" day");
        }catch (NumberFormatException nm){
            Log.d("TAG", "showDialog: number format exception : "+nm.getMessage());
        }


        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is passed along so the success branch can dismiss it before the home
                // screen opens.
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
        // Back also dismisses the dialog, the same as Cancel and Close.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}

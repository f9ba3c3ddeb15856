/*
 * Shows the services of a scanned labour provider as cards with fares, unit rate, rating, job
 * count and a Book Now button. onBindViewHolder chooses which fare sections and header labels to
 * show from the service's base type, then stores the service on the button's tag. Tapping Book Now
 * reads the service back and opens one of two search screens: the vehicle one for base type 1 and
 * the other for every remaining type. Both receive category, subcategory, title, id and service
 * type. The ScrScannedLabourServices activity supplies the list and serves as the inflation and
 * launch context.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.ScannedLabourService;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrScannedLabourServices;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge2;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg2;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Calendar;

public class ScannedLabourServicesAdapter extends RecyclerView.Adapter<ScannedLabourServicesAdapter.NotificationViewwHolder>
        implements CompoundButton.OnCheckedChangeListener {
    private ArrayList<ScannedLabourService> list = new ArrayList<>();
    private ScrScannedLabourServices context;
    private ApiInterface apiInterface;
    private Calendar myCalendar;

    public ScannedLabourServicesAdapter(ScrScannedLabourServices context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller refreshes the
     * adapter afterwards.
     */
    public void setList(ArrayList<ScannedLabourService> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scanned_labour_services_new, parent, false);
        return new NotificationViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, final int position) {
        myCalendar = Calendar.getInstance();

        final ScannedLabourService scannedLabourService = list.get(position);

        // Base type 3 shows only the unit-rate section, 4 shows both base and unit rate, and any
        // other value, including 1, shows only the base section. Every branch sets both
        // visibilities, so a recycled card never keeps the previous service's layout.
        if(scannedLabourService.getBase_type()==3){
            holder.ll_base.setVisibility(View.GONE);
            holder.ll_unit_rate.setVisibility(View.VISIBLE);
        }else if(scannedLabourService.getBase_type()==4){
            holder.ll_base.setVisibility(View.VISIBLE);
            holder.ll_unit_rate.setVisibility(View.VISIBLE);
        }else {
            holder.ll_base.setVisibility(View.VISIBLE);
            holder.ll_unit_rate.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike. Clearing the text in the else branches keeps
        // a recycled card from showing the previous service's unit rate or unit type.
        if (!TextUtils.isEmpty(scannedLabourService.getUnit_rate())){
            holder.tv_unit_rate.setText("\u20B9"+ DecimalConvertor.BuildDecimal2(String.valueOf(scannedLabourService.getUnit_rate())));
        }else {
            holder.tv_unit_rate.setText("");
        }

        if (!TextUtils.isEmpty(scannedLabourService.getUnit_type())){
            holder.tv_unit_type.setText(""+scannedLabourService.getUnit_type());
        }else {
            holder.tv_unit_type.setText("");
        }

        holder.tv_title.setText(scannedLabourService.getTitle());
        holder.tv_base_fare_amount.setText("\u20B9"+scannedLabourService.getBase_fare());
        holder.tv_hourly_fare_amount.setText("\u20B9"+scannedLabourService.getHourly_fare());
        holder.tv_daily_fare_amount.setText("\u20B9"+scannedLabourService.getDaily_fare());


        // String.valueOf followed by parseFloat turns the total rating into a float whatever its
        // type, so 3.5 fills three and a half stars. A value that doesn't print as a number throws
        // here.
        holder.tv_rating_bar.setRating(Float.parseFloat(String.valueOf(scannedLabourService.getTotalRating())));
        // Produces text such as "(12 reviews)" and, on the next line, "7 Jobs done".
        holder.tv_review.setText("("+scannedLabourService.getTotalreviews()+" reviews)");
        holder.tv_job_done.setText(scannedLabourService.getTotalJob()+" Jobs done");

        // Runs after the fares are first filled, so its text wins. Base type 1 relabels the
        // headers for distance and shows the hourly fare field as kilometres, for example 10 gives
        // "10 Km". Other types get the Hourly and Daily Fare labels, and the field shows the
        // amount after a rupee sign.
        if (scannedLabourService.getBase_type() == 1 ) {
            holder.tv_base_km_header.setText("Base Km");
            holder.tv_charge_pr_kilometer_header.setText("Charge per Km");
            holder.tv_hourly_fare_amount.setText(scannedLabourService.getHourly_fare()+" Km");
        } else {
            holder.tv_base_km_header.setText("Hourly Fare");
            holder.tv_charge_pr_kilometer_header.setText("Daily Fare");
            holder.tv_hourly_fare_amount.setText("\u20B9"+scannedLabourService.getHourly_fare());
        }

        // The click listener reads the service back from this tag.
        holder.bt_book_now.setTag(scannedLabourService);
        holder.bt_book_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScannedLabourService scannedLabourService = (ScannedLabourService) view.getTag();

                // Both branches send the same five extras; only the target screen differs, with
                // the vehicle search used for base type 1.
                if (scannedLabourService.getBase_type() != 1){
                    Intent searchIntent = new Intent(context, ScrOtherSearchDialoge2.class);
                    searchIntent.putExtra("categoryId", scannedLabourService.getCategoryId());
                    searchIntent.putExtra("subCategoryId", scannedLabourService.getSubCategoryId());
                    searchIntent.putExtra("title", scannedLabourService.getTitle());
                    searchIntent.putExtra("id", scannedLabourService.getId());
                    searchIntent.putExtra("service_type", scannedLabourService.getService_type());
                    context.startActivity(searchIntent);
                }else {
                    Intent searchIntent = new Intent(context, ScrVehicleSearchDlg2.class);
                    searchIntent.putExtra("categoryId", scannedLabourService.getCategoryId());
                    searchIntent.putExtra("subCategoryId", scannedLabourService.getSubCategoryId());
                    searchIntent.putExtra("title", scannedLabourService.getTitle());
                    searchIntent.putExtra("id", scannedLabourService.getId());
                    searchIntent.putExtra("service_type", scannedLabourService.getService_type());
                    context.startActivity(searchIntent);
                }
            }
        });


    }

    /**
     * Returns percent of amount as a float string: "200" and "15" give 200*15/100 = 30.0, returned
     * as "30.0". An argument that cannot be parsed throws NumberFormatException, and a null one
     * throws NullPointerException.
     */
    public String calculate_percent(String amount, String percent) {
        float tmp = (Float.parseFloat(amount) * Float.parseFloat(percent)) / 100;
        return String.valueOf(tmp);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        button.getId();
    }


    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_base_fare_amount;
        TextView tv_hourly_fare_amount;
        TextView tv_daily_fare_amount;
        TextView tv_review;
        TextView tv_job_done;
        Button bt_book_now;
        TextView tv_charge_pr_kilometer_header;
        TextView tv_base_km_header;
        SwitchMaterial switch_availability;
        RatingBar tv_rating_bar;
        LinearLayout ll_base,ll_unit_rate;
        TextView tv_unit_rate,tv_unit_type;

        /**
         * Finds every card view once per holder. ll_base and ll_unit_rate are the sections toggled
         * by base type during binding.
         */
        public NotificationViewwHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_base_fare_amount = view.findViewById(R.id.tv_base_fare_amount);
            tv_hourly_fare_amount = view.findViewById(R.id.tv_hourly_fare_amount);
            tv_daily_fare_amount = view.findViewById(R.id.tv_daily_fare_amount);
            tv_review = view.findViewById(R.id.tv_review);
            tv_job_done = view.findViewById(R.id.tv_job_done);
            bt_book_now = view.findViewById(R.id.bt_book_now);
            tv_charge_pr_kilometer_header = view.findViewById(R.id.tv_charge_pr_kilometer_header);
            tv_base_km_header = view.findViewById(R.id.tv_base_km_header);
            switch_availability = view.findViewById(R.id.switch_availability);
            tv_rating_bar = view.findViewById(R.id.tv_rating_bar);
            ll_base = view.findViewById(R.id.ll_base);
            ll_unit_rate = view.findViewById(R.id.ll_unit_rate);
            tv_unit_rate = view.findViewById(R.id.tv_unit_rate);
            tv_unit_type = view.findViewById(R.id.tv_unit_type);
        }
    }
}

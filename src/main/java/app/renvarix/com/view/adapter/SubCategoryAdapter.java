/*
 * Shows sub-categories as rows with a name, a server image, a favourite toggle and a tap that
 * opens one of two search screens. The toggle calls addToWishList or removeFromWishList, which
 * post to the API, update the row's flag and wish_id, and rebind. showDialog builds a service
 * request form with gender, a days or hours count and a start date and time, and callAPI submits
 * it. The adapter is also the listener for the form's daily and hourly radio buttons, switching
 * job type and refilling the count list. Shared state is the radio, spinner, date and time fields
 * that showDialog sets, myCalendar, and the ServiceInquiryData singleton's job type. The radio and
 * date listeners read fields that only showDialog assigns, so they work only once that form has
 * been opened.
 */
package app.renvarix.com.view.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.model.SubCategoryList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.ScrLabourListing;
import app.renvarix.com.view.ScrSubCateory;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The checked-change callback implemented here serves only the daily and hourly radio buttons in
 * the request form; the row toggles get their own anonymous listeners.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Replaced as a whole by setList, and indexed by position in the wishlist callbacks to update
     * the bound model.
     */
    private ArrayList<SubCategory> list = new ArrayList<>();
    private ScrSubCateory context;
    private ApiInterface apiInterface;

    /**
     * Assigned in showDialog and read later by onCheckedChanged, which rewrites the count list in
     * place and notifies its adapter.
     */
    private RadioButton rb_daily, rb_hourly;
    ArrayList<String> number_days_list;
    ArrayAdapter<String> number_days_adapter;


    private EditText et_from_date, et_from_time;
    /**
     * Recreated on every bind and moved by the date listener, so it seeds the date picker with the
     * last chosen day until the next bind resets it to now.
     */
    private Calendar myCalendar;

    public SubCategoryAdapter(ScrSubCateory context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Doesn't notify the RecyclerView, so the caller has to refresh after setting a new list.
     */
    public void setList(ArrayList<SubCategory> list) {
        this.list = list;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_category, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewwHolder holder, int position) {
        // Detaching the listener first stops a recycled holder's old listener from firing an add
        // or remove call when setChecked below restores this row's state.
        holder.tb_status.setOnCheckedChangeListener(null);
        myCalendar = Calendar.getInstance();

        // Each bind puts the shared job type back to 1, the daily mode that the request form opens
        // in.
        ServiceInquiryData.getInstance().setJobType(1);

        SubCategory subCategory = list.get(position);

        holder.tv_name.setText(subCategory.getTitle());
        Picasso.with(context)
                .load("http://app-host.example/uploads/" + subCategory.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

        // flag 1 marks the sub category as a favourite
        if (subCategory.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }
        // The model travels in the tag, and the listener reads it back from the button that fired,
        // not from the position captured at bind time.
        holder.tb_status.setTag(subCategory);
        // Attached after the state is set, so only a user toggle starts a request. The setChecked
        // calls inside set the state it already has, and CompoundButton doesn't re-notify for an
        // unchanged state.
        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SubCategory subCategory = (SubCategory) buttonView.getTag();
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                    // Adding sends the sub-category id, while removing sends the wish_id that an
                    // earlier add response or the loaded model supplied.
                    addToWishList(subCategory.getSubCategoryId(), position);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    removeFromWishList(subCategory.getWish_id(), position);
                }
            }
        });
        holder.ll_main.setTag(subCategory);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubCategory mSubCategory = (SubCategory) v.getTag();
                SubCategoryList.getInstance().setSelectedCategory(mSubCategory);
                // A base_type of 1 opens the vehicle search with three extras; any other value
                // opens the other search, which also gets base_type and unit_type.
                if (mSubCategory.getBase_type() != 1) {
                    Intent i_other_search = new Intent(context, ScrOtherSearchDialoge.class);
                    i_other_search.putExtra("categoryId", mSubCategory.getCatId());
                    i_other_search.putExtra("subCategoryId", mSubCategory.getSubCategoryId());
                    i_other_search.putExtra("title", mSubCategory.getTitle());
                    i_other_search.putExtra("base_type", mSubCategory.getBase_type());
                    i_other_search.putExtra("unit_type", mSubCategory.getUnit_type());
                    context.startActivity(i_other_search);
                } else {
                    Intent i_vehicle_search = new Intent(context, ScrVehicleSearchDlg.class);
                    i_vehicle_search.putExtra("categoryId", mSubCategory.getCatId());
                    i_vehicle_search.putExtra("subCategoryId", mSubCategory.getSubCategoryId());
                    i_vehicle_search.putExtra("title", mSubCategory.getTitle());
                    context.startActivity(i_vehicle_search);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views so bind does no lookups.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_servicer;
        LinearLayout ll_main;
        ToggleButton tb_status;

        public CategoryViewwHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_servicer = itemView.findViewById(R.id.iv_sub_category);
            ll_main = itemView.findViewById(R.id.ll_main);
            tb_status = itemView.findViewById(R.id.tb_status);
        }
    }

    /**
     * Shows a blocking progress dialog, which is closed on both response and failure. A non-2xx
     * reply or a failed call shows a toast and rebinds the rows so the toggle matches the stored
     * flag. The JSON must hold both "status" and "message": if either is
     * missing, a JSONException is thrown and only logged, even when status is true.
     */
    public void addToWishList(int subCategoryId, final int on_position) {
        CustomDialog.showDialog(context, "Please Wait...");
        // The token and the sub-category id both go as strings.
        Call<String> apiCall = apiInterface.addTowishlist(String.valueOf(UserData.getInstance().getTOKEN()), String.valueOf(subCategoryId));
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: add to favorite : " + response.body());
                Log.d("TAG", "onResponse: add to favorite url : " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    CustomToast.showToast(context, "Failed to add in WishList");
                    notifyDataSetChanged();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean isSuccessful = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (isSuccessful) {
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_LONG);
                        View view = snackbar.getView();
                        TextView tv = view.findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();

                        // The flag is set before wish_id is read, so a reply without data.wish_id
                        // leaves the flag at 1. It also skips this rebind, because the
                        // JSONException jumps past it.
                        SubCategory subCategory = list.get(on_position);
                        subCategory.setFlag(1);
                        subCategory.setWish_id(jsonObject.getJSONObject("data").getInt("wish_id"));
                        notifyDataSetChanged();

                    } else {
                        // This path doesn't rebind, so the toggle looks checked while the flag
                        // stays 0 until the row is next bound.
                        CustomToast.showToast(context, "Failed to add in WishList");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context);
                CustomToast.showToast(context, "Failed to add in WishList");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends only the wish_id. A non-2xx reply or a failed call just closes the progress dialog,
     * with no toast and no rebind, so the toggle stays unchecked while the flag is still 1. The
     * reply must carry both "status" and "message" or the JSONException is only logged.
     */
    public void removeFromWishList(int wishlistId, final int position) {
        CustomDialog.showDialog(context, "Please Wait...");
        Call<String> apiCall = apiInterface.removeFavourites(String.valueOf(wishlistId));
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: remove to favorite : " + response.body());
                Log.d("TAG", "onResponse: remove to favorite url : " + call.request().url().toString());
                if (!response.isSuccessful())
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean isSuccessful = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (isSuccessful) {
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                        View view = snackbar.getView();
                        TextView tv = view.findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();

                        SubCategory subCategory = list.get(position);
                        // Only the flag is cleared; wish_id keeps its old value until a new add
                        // replaces it.
                        subCategory.setFlag(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context, "Unable to remove from cart");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context);
            }
        });
    }

    /**
     * Fills both spinners with a placeholder at position 0, prefills the date and time fields with
     * now, and on submit rejects a position-0 pick before building the request map.
     */
    private void showDialog(final int subCategoryId, final int categoryId, String title) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dlg_service_required_between2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setFlags(1024, 1024);

        final AppCompatSpinner sp_gender = dialog.findViewById(R.id.sp_gender);
        // This local list shadows the adapter's row list inside this method.
        final ArrayList<String> list = new ArrayList<String>();

        list.add(0, "Select Gender");
        list.add(1, "Male");
        list.add(2, "Female");
        list.add(3, "Transgender");
        list.add(4, "Anyone");

        final ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_custom_spinner, R.id.tv_fucking_text, list);
        sp_gender.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();

        final AppCompatSpinner sp_num_of_hours_and_days = dialog.findViewById(R.id.sp_num_of_hours_and_days);
        number_days_list = new ArrayList<String>();
        number_days_list.add(0, "Number of days");

        // j moves with i, so positions 1 to 5 hold the text "1" to "5". The selected position
        // therefore equals the count, for example position 3 is "3".
        int i, j = 1;
        for (i = 1; i <= 5; i++) {
            number_days_list.add(i, "" + j);
            j++;
        }

        // Reset to daily because the count list just built is the days list.
        ServiceInquiryData.getInstance().setJobType(1);
        number_days_adapter = new ArrayAdapter(context, R.layout.item_custom_spinner, R.id.tv_fucking_text, number_days_list);
        sp_num_of_hours_and_days.setAdapter(number_days_adapter);
        number_days_adapter.notifyDataSetChanged();

        TextView tv_close = dialog.findViewById(R.id.tv_close);
        et_from_date = dialog.findViewById(R.id.et_from_date);
        et_from_time = dialog.findViewById(R.id.et_from_time);
        rb_daily = dialog.findViewById(R.id.rb_daily);
        // Both buttons report to this adapter's onCheckedChanged, which needs rb_daily, rb_hourly
        // and the count list fields assigned above.
        rb_daily.setOnCheckedChangeListener(this);
        rb_hourly = dialog.findViewById(R.id.rb_hourly);
        rb_hourly.setOnCheckedChangeListener(this);
        Button bt_submit = dialog.findViewById(R.id.bt_submit);


        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Locale.US, as in the date picker callback, so the month abbreviation is the same
        // whichever path filled the field.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        // Gives a two-digit day, an English three-letter month and a four-digit year, separated by
        // dashes.
        String formattedDate = df.format(c);

        Log.d("TAG", "showDialog: from date : " + formattedDate);

        et_from_date.setText(formattedDate);

        // Yields text like "09:05 pm", the same form that the time picker path writes.
        String currentTime = new SimpleDateFormat("hh:mm a", Locale.US).format(Calendar.getInstance().getTime()).toLowerCase(Locale.US);

        Log.d("TAG", "showDialog: from time : " + Calendar.getInstance().getTime());
        Log.d("TAG", "showDialog: parsed from time : " + currentTime);

        et_from_time.setText(currentTime);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        et_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on myCalendar's day, which is the last picked date or the bind time. The
                // minimum date of now blocks earlier days.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        R.style.DialogTheme,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        et_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time picker always opens on the current clock time, whatever the field
                // holds.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(context,
                        R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Converts the 24-hour pick to a 12-hour display. For example, 0:07 gives
                        // "12:07 am", 12:30 gives "12:30 pm" and 13:05 gives "01:05 pm".
                        int hours = selectedHour % 12;
                        if (hours == 0)
                            hours = 12;

                        et_from_time.setText(String.format("%02d:%02d %s", hours, selectedMinute, (selectedHour < 12) ? "am" : "pm"));
                    }
                }, hour, minute, false);//No 24 hour time
                mTimePicker.show();
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked before gender. Its message names days for job type 1 and
                // hours otherwise.
                if (sp_num_of_hours_and_days.getSelectedItemPosition() == 0) {
                    if (ServiceInquiryData.getInstance().getJobType() == 1)
                        CustomToast.showToast(context, "Please Select number of days");
                    else
                        CustomToast.showToast(context, "Please Select number of hours");
                } else if (sp_gender.getSelectedItemPosition() == 0) {
                    CustomToast.showToast(context, "Please Select Gender");
                } else {
                    Log.d("TAG", "onClick: subCategory id : " + subCategoryId);
                    HashMap<String, String> params = new HashMap<String, String>();
                    // Gender goes as the spinner position: 1 Male, 2 Female, 3 Transgender, 4
                    // Anyone.
                    params.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
                    params.put("fromDate", String.valueOf(et_from_date.getText().toString()));
                    params.put("fromTime", String.valueOf(et_from_time.getText().toString()));
                    params.put("categoryId", String.valueOf(categoryId));
                    params.put("subCategoryId", String.valueOf(subCategoryId));
                    params.put("latitude", String.valueOf((UserData.getInstance().getLocationLat())));
                    params.put("longitude", String.valueOf((UserData.getInstance().getLocationLng())));
                    params.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
                    // The count goes as the item text, which equals its position, for example "8"
                    // for the eighth hour entry.
                    params.put("number", String.valueOf(sp_num_of_hours_and_days.getSelectedItem().toString()));

                    // The same values are stored in the ServiceInquiryData singleton next to the
                    // map that is sent.
                    ServiceInquiryData.getInstance().setTitle("" + title);
                    ServiceInquiryData.getInstance().setNumber("" + sp_num_of_hours_and_days.getSelectedItem().toString());
                    ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
                    ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());

                    callAPI(params);
                }
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Posts the map with the user token. A true status opens the labour listing with the same map
     * under "params", and a false status toasts the server's message. A non-2xx reply or a failure
     * only closes the progress dialog and logs, and a reply missing "status" or "message" is
     * logged as a JSONException.
     */
    public void callAPI(final HashMap<String, String> params) {
        CustomDialog.showDialog(context, "Please Wait...");
        Call<String> apiCall = apiInterface.serviceRequired(UserData.getInstance().getTOKEN(), params);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: serviceRequired : " + response.body());
                Log.d("TAG", "onResponse: serviceRequired url : " + call.request().url().toString());
                if (!response.isSuccessful())
                    return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        Intent i_labour_listing = new Intent(context, ScrLabourListing.class);
                        i_labour_listing.putExtra("params", params);
                        context.startActivity(i_labour_listing);
                    } else {
                        CustomToast.showToast(context, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Acts only when a button becomes checked; the unchecked events from the explicit
     * setChecked(false) calls fall through untouched. The shared list is cleared and refilled in
     * place, so the spinner's adapter shows the new entries after the notify.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_daily:
                if (b) {
                    rb_daily.setChecked(true);
                    rb_hourly.setChecked(false);
                    // Job type 1 means daily and offers 1 to 5 days.
                    ServiceInquiryData.getInstance().setJobType(1);

                    number_days_list.clear();
                    number_days_list.add(0, "Number of days");
                    int i, j = 1;
                    for (i = 1; i <= 5; i++) {
                        number_days_list.add(i, "" + j);
                        j++;
                    }
                    number_days_adapter.notifyDataSetChanged();
                }
                break;

            case R.id.rb_hourly:
                if (b) {
                    rb_hourly.setChecked(true);
                    rb_daily.setChecked(false);
                    // Job type 2 means hourly and offers 1 to 12 hours.
                    ServiceInquiryData.getInstance().setJobType(2);

                    number_days_list.clear();
                    // Appending to the cleared list puts the placeholder at position 0, as the
                    // indexed add does in the daily branch.
                    number_days_list.add("Number of hours");
                    int i, j = 1;
                    for (i = 1; i <= 12; i++) {
                        number_days_list.add(i, "" + j);
                        j++;
                    }
                    number_days_adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Stores the picked day in myCalendar, so the picker reopens on it, and writes it in the same
     * format as the prefilled date.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            et_from_date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        }

    };
}

/*
 * Adapter for a RecyclerView list of search results shown inside the FrgHome fragment. Each row
 * has a title, a remote image and a heart toggle. Toggling the heart posts an add or remove
 * wishlist call. On success the call updates that Search item's flag and wish id and rebinds the
 * list. Tapping a row stores the selection in the SearchList and SubCategoryList singletons and
 * opens a full-screen form for gender, start date, start time and a count of days or hours.
 * Submitting that form validates it, records it in ServiceInquiryData, posts the request and, on
 * success, opens ScrLabourListing with the same parameters.
 */
package app.renvarix.com.view.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import app.renvarix.com.model.Search;
import app.renvarix.com.model.SearchList;
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.model.SubCategoryList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.ScrLabourListing;
import app.renvarix.com.view.fragment.FrgHome;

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
 * Implements OnCheckedChangeListener only for the daily and hourly radio buttons of the form. The
 * favourite toggles each get their own anonymous listener in onBindViewHolder.
 */
public class SearchHomeServiceAdapter extends RecyclerView.Adapter<SearchHomeServiceAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "TAG";

    /**
     * Host fragment. Every Activity lookup goes through getActivity(), which is null once the
     * fragment is detached, so the wishlist callbacks check it before touching views.
     */
    private FrgHome context;
    /**
     * Starts empty, so getItemCount returns 0 until setList supplies data.
     */
    private ArrayList<Search> list = new ArrayList<>();
    /**
     * Created once in the constructor from the shared Retrofit instance and reused by all three
     * network calls.
     */
    private ApiInterface apiInterface;

    /**
     * Reassigned each time showDialog runs. onCheckedChanged and the date listener reach the open
     * form's widgets only through these fields, so they always act on the most recently opened
     * dialog.
     */
    private RadioButton rb_hourly, rb_daily;
    private EditText et_from_date, et_from_time;

    /**
     * Replaced with the current time on every bind. The date picker opens at this calendar's date,
     * and the date listeners write the chosen day back into it.
     */
    private Calendar myCalendar;
    /**
     * Backing list of the count spinner. Index 0 is always a prompt. The list is rebuilt in place
     * so that number_days_adapter, which holds this same list, shows the new entries after
     * notifyDataSetChanged.
     */
    ArrayList<String> number_days_list;
    ArrayAdapter<String> number_days_adapter;

    public SearchHomeServiceAdapter(FrgHome context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView. Nothing is
     * redrawn until a notify call follows.
     */
    public void setList(ArrayList<Search> list) {
        this.list = list;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the layout params come from the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_sub_category, parent, false);
        CategoryViewwHolder holder = new CategoryViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewwHolder holder, int position) {
        // Clears the old listener before setChecked below. Otherwise, rebinding a recycled holder
        // would fire the previous row's listener and send a wishlist request for the wrong item.
        holder.tb_status.setOnCheckedChangeListener(null);

        myCalendar = Calendar.getInstance();

        // Job type 1 is the daily mode. It is reset here on every bind and again when a form
        // opens.
        ServiceInquiryData.getInstance().setJobType(1);

        // Captured for the listeners and later used as the index into list when a wishlist
        // response arrives, after the request has finished.
        final int currentPosition = position;
        Search subCategory = list.get(currentPosition);
        holder.tv_name.setText(subCategory.getTitle());
        Picasso.with(context.getActivity())
                .load("http://media.example/app/uploads/" + subCategory.getImage())
                .placeholder(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);
        // Flag 1 marks a favourite and draws the filled heart. Any other value draws the outline.
        if (subCategory.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black));
        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }

        // The bound item is stored as the tag so the listener reads whichever Search this holder
        // currently shows.
        holder.tb_status.setTag(subCategory);
        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Search subCategories = (Search) buttonView.getTag();
                // Checking sends the sub category id to the add call. Unchecking sends the wish
                // id, which the add response stored or the item already carried.
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black));
                    addToWishList(subCategories.getSubCategoryId(), currentPosition);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    removeFromWishList(subCategories.getWish_id(), currentPosition);
                }
            }
        });

        holder.ll_main.setTag(subCategory);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search subCategories = (Search) v.getTag();

                // The selection is kept twice: the Search object as it is, and a SubCategory built
                // from the same five fields.
                SearchList.getInstance().setSelectedCategory(subCategories);

                SubCategory subCategory = new SubCategory(subCategories.getWish_id(), subCategories.getSubCategoryId(), subCategories.getTitle(), subCategories.getImage(), subCategories.getFlag());
                SubCategoryList.getInstance().setSelectedCategory(subCategory);

                // Passes both ids and the title so the form's submit handler can build the request
                // without reading the list again.
                showDialog(subCategories.getSubCategoryId(), subCategories.getCategoryId(), subCategories.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a progress dialog, then posts the user token and sub category id. The response handler
     * closes the dialog and stops if the fragment is detached or the HTTP status is unsuccessful.
     * It then parses the body as JSON with "status" and "message". On a true status it shows a
     * snackbar and updates the item. On failure only the dialog is closed, so the toggle keeps its
     * new look while the item's flag is unchanged.
     */
    public void addToWishList(int subCategoryId, int currentPosition) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.addTowishlist(String.valueOf(UserData.getInstance().getTOKEN()),
                String.valueOf(subCategoryId))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        CustomDialog.closeDialog(context.getActivity());
                        // closeDialog runs before this check, so the progress dialog is dismissed
                        // even when no view work follows.
                        if (context.getActivity() == null) {
                            return;
                        }
                        Log.d(TAG, "onResponse: add to favorite : " + response.body());
                        Log.d(TAG, "onResponse: add to favorite url : " + call.request().url().toString());
                        if (!response.isSuccessful()) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean status = jsonObject.getBoolean("status");
                            String message = jsonObject.getString("message");
                            if (status) {
                                Snackbar snackbar = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_LONG);
                                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                                textView.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                                snackbar.show();
                                // Setting flag 1 and the returned data.wish_id means the next
                                // rebind draws the filled heart and a later removal has an id to
                                // send. notifyDataSetChanged then rebinds every visible row.
                                list.get(currentPosition).setFlag(1);
                                list.get(currentPosition).setWish_id(jsonObject.getJSONObject("data").getInt("wish_id"));
                                notifyDataSetChanged();
                            } else {
                                CustomToast.showToast(context.getActivity(), "Failed to add in WishList");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        CustomDialog.closeDialog(context.getActivity());
                    }

                });
    }

    /**
     * Sends only the id, without the user token. On a true status it sets flag 0 and rebinds. The
     * item's wish_id is left as it was.
     */
    public void removeFromWishList(int subCatId, int currentPosition) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.removeFavourites(String.valueOf(subCatId))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        CustomDialog.closeDialog(context.getActivity());
                        if (context.getActivity() == null) {
                            return;
                        }
                        Log.d(TAG, "onResponse: remove to favorite : " + response.body());
                        Log.d(TAG, "onResponse: remove to favorite url : " + call.request().url().toString());

                        if (!response.isSuccessful()) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean status = jsonObject.getBoolean("status");
                            String message = jsonObject.getString("message");
                            if (status) {
                                Snackbar snackbar = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                                TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                                textView.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                                snackbar.show();
                                // Only the flag changes here, so the row redraws with the outline
                                // heart on the next bind.
                                list.get(currentPosition).setFlag(0);
                                notifyDataSetChanged();
                            } else {
                                CustomToast.showToast(context.getActivity(), "Unable to remove from cart");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, "onResponse: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        CustomDialog.closeDialog(context.getActivity());
                    }
                });
    }

    /**
     * Builds a new Dialog for each row tap. It gets a transparent background and a full-screen
     * window so the layout's own background and size apply.
     */
    private void showDialog(int subCategoryId, int categoryId, String title) {
        final Dialog dialog_service_required = new Dialog(context.getActivity());
        dialog_service_required.setContentView(R.layout.dlg_service_required_between2);
        dialog_service_required.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_service_required.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog_service_required.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppCompatSpinner sp_gender = dialog_service_required.findViewById(R.id.sp_gender);
        ArrayList<String> genders = new ArrayList<>();
        // Index 0 is a prompt. Submit sends the selected position, not the text, so the gender
        // value is 1 for Male up to 4 for Anyone.
        genders.add(0, "Select Gender");
        genders.add(1, "Male");
        genders.add(2, "Female");
        genders.add(3, "Transgender");
        genders.add(4, "Anyone");
        ArrayAdapter<String> gender_adapter = new ArrayAdapter<String>(context.getActivity(),
                R.layout.item_custom_spinner,
                R.id.tv_fucking_text,
                genders);
        sp_gender.setAdapter(gender_adapter);
        gender_adapter.notifyDataSetChanged();

        AppCompatSpinner sp_num_of_hours_and_days = dialog_service_required.findViewById(R.id.sp_num_of_hours_and_days);
        // Starts as the prompt plus "1" to "5", six entries. A fresh list and adapter are made per
        // dialog and stored in the fields that onCheckedChanged rebuilds.
        number_days_list = new ArrayList<>();
        number_days_list.add(0, "Number of days");
        int day = 1;
        for (int i = 1; i <= 5; i++) {
            number_days_list.add(i, "" + day);
            day++;
        }
        // Matches the job type to the days list shown by default.
        ServiceInquiryData.getInstance().setJobType(1);
        number_days_adapter = new ArrayAdapter<String>(context.getActivity(),
                R.layout.item_custom_spinner,
                R.id.tv_fucking_text,
                number_days_list);
        sp_num_of_hours_and_days.setAdapter(number_days_adapter);
        number_days_adapter.notifyDataSetChanged();

        TextView tv_close = dialog_service_required.findViewById(R.id.tv_close);
        et_from_date = dialog_service_required.findViewById(R.id.et_from_date);
        et_from_time = dialog_service_required.findViewById(R.id.et_from_time);
        rb_daily = dialog_service_required.findViewById(R.id.rb_daily);
        // Both radio buttons report to this adapter's onCheckedChanged.
        rb_daily.setOnCheckedChangeListener(this);
        rb_hourly = dialog_service_required.findViewById(R.id.rb_hourly);
        rb_hourly.setOnCheckedChangeListener(this);
        Button bt_submit = dialog_service_required.findViewById(R.id.bt_submit);

        // The date field is prefilled with today as a two-digit day, three-letter month and
        // four-digit year.
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Locale.US, as in the picker listener, so a prefilled date and a picked one have the
        // same month abbreviations.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String currentDate = df.format(c);
        Log.d(TAG, "showDialog: from date : " + currentDate);
        et_from_date.setText(currentDate);

        // Gives text such as "03:07 pm", the zero-padded, lower-case form that the picker writes.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        String currentTime = timeFormat.format(Calendar.getInstance().getTime()).toLowerCase(Locale.US);
        Log.d(TAG, "showDialog: from time : " + Calendar.getInstance().getTime());
        Log.d(TAG, "showDialog: parsed from time : " + currentTime);
        et_from_time.setText(currentTime);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_service_required.dismiss();
            }
        });

        et_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at myCalendar's date, not at the text in the field. Its minimum
                // date is now, so earlier days cannot be chosen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context.getActivity(), R.style.DialogTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        et_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the current time
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                TimePickerDialog picker = new TimePickerDialog(context.getActivity(), R.style.DialogTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                // Converts the 24-hour result to 12-hour text. For example, 15:07
                                // becomes 15 % 12 = 3, giving "03:07 pm". Hour 0 becomes 12 with
                                // "am". Hour 12 is not above 12, so it stays 12 with "pm", since
                                // only hours below 12 get "am".
                                int f_hour=sHour;
                                if (sHour > 12) {
                                    f_hour = sHour % 12;
                                }
                                if (f_hour == 0) {
                                    f_hour = 12;
                                }
                                et_from_time.setText(String.format("%02d:%02d %s", f_hour, sMinute,
                                        (sHour < 12) ? "am" : "pm"));
                            }
                        }, hour, minutes, false);
                picker.show();
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation checks the count spinner first, with a message that depends on the
                // current job type, then the gender spinner. The first failure shows a toast and
                // returns without any request.
                if (sp_num_of_hours_and_days.getSelectedItemPosition() == 0) {
                    if (ServiceInquiryData.getInstance().getJobType() == 1) {
                        CustomToast.showToast(context.getActivity(), "Please Select number of days");
                    } else {
                        CustomToast.showToast(context.getActivity(), "Please Select number of hours");
                    }
                    return;
                }
                if (sp_gender.getSelectedItemPosition() == 0) {
                    CustomToast.showToast(context.getActivity(), "Please Select Gender");
                    return;
                }
                Log.d(TAG, "onClick: subCategory id : " + subCategoryId);
                HashMap<String, String> params = new HashMap<>();
                // All values go as strings. The date and time are the field texts exactly as
                // shown, and the location comes from UserData.
                params.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
                params.put("fromDate", String.valueOf(et_from_date.getText().toString()));
                params.put("fromTime", String.valueOf(et_from_time.getText().toString()));
                params.put("categoryId", String.valueOf(categoryId));
                params.put("subCategoryId", String.valueOf(subCategoryId));
                params.put("latitude", String.valueOf(UserData.getInstance().getLocationLat()));
                params.put("longitude", String.valueOf(UserData.getInstance().getLocationLng()));
                params.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
                // The number is the selected text, for example "3", which is read before the
                // spinner's entries can change.
                params.put("number", String.valueOf(sp_num_of_hours_and_days.getSelectedItem().toString()));

                // Title, number, date and time are recorded in the ServiceInquiryData singleton
                // alongside the job type set by the radio buttons.
                ServiceInquiryData.getInstance().setTitle("" + title);
                ServiceInquiryData.getInstance().setNumber("" + sp_num_of_hours_and_days.getSelectedItem().toString());
                ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
                ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());

                callAPI(params);
            }
        });

        dialog_service_required.setCancelable(true);
        dialog_service_required.show();
    }

    /**
     * Posts the form parameters with the user token. If the JSON body has a true status, it starts
     * ScrLabourListing through the fragment and passes the same HashMap as the serializable
     * "params" extra. Otherwise it toasts the server's message. Unsuccessful HTTP responses and
     * JSON errors only close the progress dialog, and a transport failure is logged as well.
     */
    public void callAPI(final HashMap<String, String> params) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.serviceRequired(UserData.getInstance().getTOKEN(),
                params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        CustomDialog.closeDialog(context.getActivity());
                        Log.d(TAG, "onResponse: serviceRequired : " + response.body());
                        Log.d(TAG, "onResponse: serviceRequired url : " + call.request().url().toString());

                        if (!response.isSuccessful()) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean status = jsonObject.getBoolean("status");
                            String message = jsonObject.getString("message");

                            if (status) {
                                Intent listing = new Intent(context.getActivity(), ScrLabourListing.class);
                                listing.putExtra("params", params);
                                context.startActivity(listing);
                            } else {
                                CustomToast.showToast(context.getActivity(), "" + message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        CustomDialog.closeDialog(context.getActivity());
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch checks its own button and explicitly unchecks the other. When that unchecked
        // event comes back here, isChecked is false, so nothing runs again and no loop starts.
        switch (buttonView.getId()) {
            case R.id.rb_hourly:
                if (isChecked) {
                    rb_hourly.setChecked(true);
                    rb_daily.setChecked(false);
                    // Job type 2 is the hourly mode and is sent as jobType on submit.
                    ServiceInquiryData.getInstance().setJobType(2);

                    // Rebuilds the same list as a prompt plus "1" to "12", 13 entries. Each add at
                    // index i equals the current size, so every entry is appended in order.
                    number_days_list.clear();
                    number_days_list.add("Number of hours");
                    int hours = 1;
                    for (int i = 1; i <= 12; i++) {
                        number_days_list.add(i, "" + hours);
                        hours++;
                    }
                    // Needed because the list is changed in place. Without it the spinner would
                    // keep showing the old entries.
                    number_days_adapter.notifyDataSetChanged();
                }
                break;

            case R.id.rb_daily:
                if (isChecked) {
                    rb_daily.setChecked(true);
                    rb_hourly.setChecked(false);
                    ServiceInquiryData.getInstance().setJobType(1);

                    // Restores the days content: the prompt plus "1" to "5", as in showDialog.
                    number_days_list.clear();
                    number_days_list.add(0, "Number of days");
                    int days = 1;
                    for (int i = 1; i <= 5; i++) {
                        number_days_list.add(i, "" + days);
                        days++;
                    }
                    number_days_adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Writes the picked day into myCalendar and formats it into et_from_date with the same pattern
     * and locale as the prefilled date, so both look alike.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            et_from_date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Copies the picked day into the shared myCalendar, as date does, but writes no field text.
     */
    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        }

    };

    /**
     * Caches the four row views once per holder so binding does no view lookups. The image view
     * comes from the iv_sub_category id.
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
}

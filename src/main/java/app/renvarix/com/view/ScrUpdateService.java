/*
 * Loads one existing service by the id passed in the launching intent, fills a fare form with it,
 * and lets the user change the subcategory and fares before sending an update. onCreate reads the
 * intent id through initUI, then call_display_service fetches the service and chains
 * call_get_subcategory, which rebuilds the spinner, preselects the service's subcategory and reads
 * the user's license status. Spinner selections go through setPinnerData or setPinnerData2, which
 * copy base type, margin, license and unit settings from the ListSubCategoryList singleton into
 * fields and switch the visible fare sections. The base-fare TextWatcher methods read those fields
 * to preview the service charge. doValidate checks the visible fields and the license state before
 * call_update_service posts the form and closes the screen on success.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.ListSubCategoryList;
import app.renvarix.com.model.ListSubcategory;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the submit button, selection listener for the subcategory
 * spinner, and TextWatcher for the base-fare field; the network callbacks and these listeners all
 * read and write the fields below, so those fields are the shared state between them.
 */
public class ScrUpdateService extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

    private Toolbar toolbar;
    private EditText et_base_fare;
    private Button bt_submit;
    private SearchableSpinner sp_sub_category;
    private ArrayAdapter<String> subcategory_adapter;
    private EditText et_hourly_fare;
    private int ServiceId;
    private int subCategoryId;
    /**
     * Pricing mode of the selected subcategory: 0 and 1 relabel the three fare fields for
     * hourly/daily or kilometer pricing, 2 shows them with unchanged hints, 3 swaps them for the
     * unit-rate section, and 4 shows both; it is reset to 0 when nothing is selected.
     */
    int base_Type = 0;
    /**
     * Margin type string from the selected subcategory; null means none has been read yet, and
     * onTextChanged uses it to choose the charge preview ("0" computes a percent, "1" and "2" add
     * margin as given, "3" shows nothing).
     */
    String margin_Type = null;
    String margin = null;
    String unit_type = null;
    /**
     * 1 when the selected subcategory needs a license; together with My_license_uploaded it
     * decides between the upload dialog (status 0), the awaiting-approval dialog (status 2), or
     * carrying on.
     */
    int license_service = 0;
    /**
     * User's license status from data.license.license in the subcategory response; any value other
     * than 0 or 2 lets license-bound services through.
     */
    int My_license_uploaded = 0;
    /**
     * Unit rate of the loaded service from call_display_service, copied into the rate field only
     * by setPinnerData for base types 3 and 4.
     */
    String unit_rate = null;
    private TextView tv_base_fare_calcu;
    private TextView tv_instruction_header;
    private TextView tv_instruction;
    private LinearLayout ll_base_hour_daily;
    private LinearLayout ll_rate_unit_type;
    private ArrayAdapter<String> category_adapter;
    private ApiInterface apiInterface;
    private EditText et_daily_fair;
    private EditText et_rate_pr_units;
    private EditText et_unit_type;
    private EditText et_description;
    /**
     * Counts setPinnerData and setPinnerData2 calls made while a real item (position above 0) is
     * selected; the first two only refresh the pricing fields, and layout changes and instruction
     * requests start with the third.
     */
    private int servicer_call_counter = 0;
    /**
     * Lets onTextChanged skip the "select service first" toast once, for the fare filled in by
     * call_display_service before margin_Type is known.
     */
    private boolean isFirstTime = true;
    /**
     * Counts spinner selection events; the first three go to setPinnerData, which keeps the loaded
     * fares, and every later one to setPinnerData2, which clears them.
     */
    private int isFirstTimeScreenLaunched =0;

    /**
     * Builds the screen, then starts the load chain that fills it from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar and asks for dark status-bar icons only on API 23 and above,
        // where getColor(int) and the light-status-bar flag exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_add_new_service);
        // initUI must run before call_display_service because it creates apiInterface and reads
        // ServiceId from the intent, both used by that request.
        initUI();
        // Empties the shared subcategory singleton, which stays empty until the
        // call_get_subcategory response refills it.
        ListSubCategoryList.getInstance().clearList();
        call_display_service();
    }

    public void initUI() {
        // Retrofit service interface used by every request on this screen.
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
        tv_header.setText("Update Service");

        ll_base_hour_daily = findViewById(R.id.ll_base_hour_daily);
        ll_rate_unit_type = findViewById(R.id.ll_rate_unit_type);

        sp_sub_category = findViewById(R.id.sp_sub_category);
        // The listener is attached before setAdapter, so any selection the spinner reports for its
        // first adapters also reaches onItemSelected; the counters absorb those early events.
        sp_sub_category.setOnItemSelectedListener(this);
        sp_sub_category.setTitle("");
        et_base_fare = findViewById(R.id.et_base_fare);
        // Only the base-fare field is watched; the other fare fields never change the charge
        // preview.
        et_base_fare.addTextChangedListener(this);
        et_hourly_fare = findViewById(R.id.et_hourly_fare);
        et_daily_fair = findViewById(R.id.et_daily_fair);
        et_rate_pr_units = findViewById(R.id.et_rate_pr_units);
        et_unit_type = findViewById(R.id.et_unit_type);
        et_description = findViewById(R.id.et_description);

        tv_base_fare_calcu = findViewById(R.id.tv_base_fare_calcu);
        tv_instruction_header = findViewById(R.id.tv_instruction_header);
        tv_instruction = findViewById(R.id.tv_instruction);
        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        // First adapter over the singleton's names; call_get_subcategory replaces it with a new
        // one once the list is downloaded.
        subcategory_adapter = new ArrayAdapter<>(this, R.layout.item_custom_spinner, R.id.tv_fucking_text, ListSubCategoryList.getInstance().getSubCategories());
        sp_sub_category.setAdapter(subcategory_adapter);
        subcategory_adapter.notifyDataSetChanged();
        // Reads ServiceId last in initUI, still before onCreate starts call_display_service.
        getIntentData();
    }

    public void getIntentData() {

        // Without extras ServiceId stays 0, and a missing key also gives 0 from getInt, so
        // call_display_service then asks for service 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            ServiceId = bundle.getInt("ServiceId");
            Log.d("TAG", "getIntentData: ServiceId : " + ServiceId);
        } else {
            Log.d("TAG", "getIntentData: ServiceId is null : ");
        }
    }

    /**
     * Checks the form in display order and stops at the first gap with a one-button dialog, then
     * builds the update parameters and either shows a license dialog or calls call_update_service.
     */
    public void doValidate() {
        String basefare = et_base_fare.getText().toString();
        String hourlyfare = et_hourly_fare.getText().toString();
        String dailyfare = et_daily_fair.getText().toString();
        String rateperunits = et_rate_pr_units.getText().toString();
        String unittype = et_unit_type.getText().toString();
        String description = et_description.getText().toString();

        // Index 0 counts as no selection and leads to the "Please Select Service" dialog in the
        // else branch.
        if (sp_sub_category.getSelectedItemPosition() > 0) {
            // This local id of the currently selected name shadows the field loaded from the
            // service, and it is the one sent as subCategoryId below.
            int subCategoryId = ListSubCategoryList.getInstance().getSubCategoryId(sp_sub_category.getSelectedItem().toString());
            if (ll_base_hour_daily.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(basefare)) {
                    showDialog("Please enter base fare", "Oop's");
                    return;
                }
                // With base_Type 1 the hourly and daily fields hold base kilometers and charge per
                // kilometer, so only the prompt wording changes while the checks stay the same.
                if (TextUtils.isEmpty(hourlyfare)) {
                    if (base_Type == 1) {
                        showDialog("Please enter base kilometer", "Oop's");
                    } else showDialog("Please enter hourly fare", "Oop's");
                    return;
                }
                if (TextUtils.isEmpty(dailyfare)) {
                    if (base_Type == 1) {
                        showDialog("Please enter charge per kilometer", "Oop's");
                    } else showDialog("Please enter daily fare", "Oop's");
                    return;
                }
            }
            // Both sections can be checked in one pass, since base type 4 shows both.
            if (ll_rate_unit_type.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(rateperunits)) {
                    showDialog("Please enter Rate per units", "Oop's");
                    return;
                }
                if (TextUtils.isEmpty(unittype)) {
                    showDialog("Please enter Unit type", "Oop's");
                    return;
                }
            }

            // Fields of a hidden section are sent as "0", so the server always receives all nine
            // keys.
            Map<String, String> params = new HashMap<>();
            params.put("serviceId", String.valueOf(ServiceId));
            params.put("subCategoryId", String.valueOf(subCategoryId));
            if (ll_base_hour_daily.getVisibility() == View.VISIBLE) {
                params.put("base_fare", basefare);
                params.put("hourly_fare", hourlyfare);
                params.put("daily_fare", dailyfare);
            } else {
                params.put("base_fare", "0");
                params.put("hourly_fare", "0");
                params.put("daily_fare", "0");
            }

            if (ll_rate_unit_type.getVisibility() == View.VISIBLE) {
                params.put("unit_rate", rateperunits);
                // Sends the unit_type field taken from the selected subcategory, not the text of
                // et_unit_type, which reads "Unit type is …" and is locked against typing.
                params.put("unit_type", unit_type);
            } else {
                params.put("unit_rate", "0");
                params.put("unit_type", "0");
            }
            params.put("description", description);
            params.put("base_type", base_Type + "");
            UIUtil.hideKeyboard(this);
            Log.d("TAG", "doValidate: unit_rate : " + rateperunits + "  unit_type : " + unit_type);

            Log.d("TAG", "doValidate: base type = " + base_Type + " license uploaded = " + license_service + " My_license_uploaded : " + My_license_uploaded);

            // Same license gate as in setPinnerData: status 0 offers the upload screen, 2 reports
            // pending approval, and only other cases send the request.
            if (license_service == 1 && My_license_uploaded == 0) {
                showDialog2();
            } else if (license_service == 1 && My_license_uploaded == 2) {
                showDialog3();
            } else
                call_update_service(params);

        } else {
            showDialog("Please Select Service", "Oop's");
        }
    }

    /**
     * Only bt_submit is wired to this listener, so every click here means submit.
     */
    @Override
    public void onClick(View v) {
        doValidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the service being edited by ServiceId; on success it keeps subCategoryId and
     * unit_rate in fields for later steps and fills the fare and description fields.
     */
    public void call_display_service() {
        CustomDialog.showDialog(this, "Please Wait...");
        retrofit2.Call<String> call = apiInterface.viewSingleservice(ServiceId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onResponse: call_display_service " + response.body());
                Log.d("TAG", "onResponse: call_display_service url " + call.request().url().toString());
                // A non-2xx reply ends here with only the progress dialog closed and the form left
                // empty.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        int serviceId = dataObject.getInt("serviceId");
                        // Kept in the field so call_get_subcategory can preselect this subcategory
                        // in the spinner.
                        subCategoryId = dataObject.getInt("subCategoryId");
                        String title = dataObject.getString("title");
                        String base_fare = dataObject.getString("base_fare");
                        String hourly_fare = dataObject.getString("hourly_fare");
                        String daily_fare = dataObject.getString("daily_fare");
                        String description = dataObject.getString("description");
                        unit_rate = dataObject.getString("unit_rate");

                        // Started before the fields are filled, but its reply is handled after
                        // this callback returns, so the base-fare change below still sees
                        // margin_Type as null and is absorbed by isFirstTime.
                        call_get_subcategory(subCategoryId);

                        et_base_fare.setText(base_fare + "");
                        et_hourly_fare.setText(hourly_fare + "");
                        et_daily_fair.setText(daily_fare + "");
                        et_description.setText(description + "");

                    } else
                        CustomToast.showToast(ScrUpdateService.this, message + "");
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the user sees no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The parameter is the service's subCategoryId, not an adapter index; it is turned into a name
     * with getSubCategoryName and then into a spinner position with getPosition.
     */
    private void call_get_subcategory(int position) {
        CustomDialog.showDialog(this, "Please Wait...");
        retrofit2.Call<String> call = apiInterface.listSubcategory(UserData.getInstance().getTOKEN());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onResponse: subcategory " + response.body());
                Log.d("TAG", "onResponse: subcategory url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    // The singleton is emptied before status is checked, so a false status leaves
                    // an empty list while the spinner is still rebuilt below.
                    ListSubCategoryList.getInstance().clearList();
                    if (status) {
                        JSONObject jsonobj2 = jsonObject.getJSONObject("data");
                        JSONObject jsonobj3 = jsonobj2.getJSONObject("license");
                        // The user's license status gates license-bound services in setPinnerData,
                        // setPinnerData2 and doValidate.
                        My_license_uploaded = jsonobj3.getInt("license");
                        JSONArray dataArray = jsonobj2.getJSONArray("services");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            int subcategoryId = dataObject.getInt("subCategoryId");
                            String title = dataObject.getString("title");
                            String image = dataObject.getString("image");
                            int base_type = dataObject.getInt("base_type");
                            int license = dataObject.getInt("license");
                            String instruction = dataObject.getString("instruction");
                            String unit_type = dataObject.getString("unit_type");
                            String service_margin_type = dataObject.getString("margin_type");
                            String job_margin = dataObject.getString("margin");

                            // Each row holds everything the pinner methods later look up by name:
                            // base type, license flag, instruction, unit type and margin settings.
                            ListSubcategory category = new ListSubcategory(subcategoryId, title, image, base_type, license, instruction, unit_type, service_margin_type, job_margin);
                            ListSubCategoryList.getInstance().add(category);
                        }
                    } else
                        CustomToast.showToast(ScrUpdateService.this, message + "");

                    // Replaces the adapter so the spinner shows the downloaded names; setAdapter
                    // and setSelection can each lead to onItemSelected calls, which the counters
                    // account for.
                    subcategory_adapter = new ArrayAdapter<>(ScrUpdateService.this, R.layout.item_custom_spinner, R.id.tv_fucking_text, ListSubCategoryList.getInstance().getSubCategories());
                    sp_sub_category.setAdapter(subcategory_adapter);
                    subcategory_adapter.notifyDataSetChanged();
                    String subcategory = ListSubCategoryList.getInstance().getSubCategoryName(position);
                    int my_position = subcategory_adapter.getPosition(subcategory);
                    // ArrayAdapter.getPosition returns -1 when the name is not in the list.
                    sp_sub_category.setSelection(my_position);
                    int subcategoryid = ListSubCategoryList.getInstance().getSubCategoryId(subcategory);

                    // Pricing fields are set here directly, then setPinnerData reads them again
                    // together with license flag and unit type from the current spinner item.
                    base_Type = ListSubCategoryList.getInstance().getBaseType(subcategory);
                    margin_Type = ListSubCategoryList.getInstance().getMarginType(subcategory);
                    margin = ListSubCategoryList.getInstance().getMargin(subcategory);
                    Log.d("TAG", "onResponse: margin type = " + base_Type + " margin Type = " + margin_Type + " margin = " + margin);
                    // servicer_call_counter rises only on calls with a selected item, so this call
                    // switches the layout only if two such calls came before it.
                    setPinnerData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Posts the form with the stored token; a true status closes the screen, a false one shows the
     * server's message, and an HTTP error, JSON error or network failure each show the same retry
     * toast.
     */
    private void call_update_service(Map<String, String> params) {
        CustomDialog.showDialog(this, "Please Wait...");
        retrofit2.Call<String> call = apiInterface.updateMyservice(UserData.getInstance().getTOKEN(), params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onResponse: call_add_service " + response.body());
                Log.d("TAG", "onResponse: call_add_service url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    CustomToast.showToast(ScrUpdateService.this, "Unable to update service, please try again.");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        finish();
                    } else
                        CustomToast.showToast(ScrUpdateService.this, message + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomToast.showToast(ScrUpdateService.this, "Unable to update service, please try again.");
                }

            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(ScrUpdateService.this, "Unable to update service, please try again.");
            }
        });
    }

    /**
     * The int parameter named id is the item position; the handlers read the selection from the
     * spinner itself instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int id, long position) {
        if (parent.getId() == R.id.sp_sub_category) {
            Log.d("TAG", "onItemSelected: isFirstTimeScreenLaunched = "+isFirstTimeScreenLaunched);
            // The first three selection events, which can include those caused by setAdapter and
            // setSelection during loading, go to setPinnerData so the loaded fares stay; from the
            // fourth on setPinnerData2 runs, which clears the base fare and rate fields.
            if(isFirstTimeScreenLaunched < 3) {

                Log.d("TAG", "onItemSelected: isFirstTimeScreenLaunched inside if = "+isFirstTimeScreenLaunched);
                ++isFirstTimeScreenLaunched;
                setPinnerData();
            }else
            {
                ++isFirstTimeScreenLaunched;
                Log.d("TAG", "onItemSelected: isFirstTimeScreenLaunched inside else = "+isFirstTimeScreenLaunched);
                setPinnerData2();
            }
        }
    }

    /**
     * Copies the selected subcategory's settings into the fields; once two selected-item calls
     * have been counted it also switches hints and sections for base_Type, fills the unit fields
     * from the loaded service, and either shows a license dialog or requests the subcategory's
     * instruction.
     */
    public void setPinnerData()
    {
        if (sp_sub_category.getSelectedItemPosition() > 0) {
            Log.d("TAG", "onItemSelected: setPinnerData called");
            String subcategory = sp_sub_category.getSelectedItem().toString();
            base_Type = ListSubCategoryList.getInstance().getBaseType(subcategory);
            margin_Type = ListSubCategoryList.getInstance().getMarginType(subcategory);
            margin = ListSubCategoryList.getInstance().getMargin(subcategory);
            license_service = ListSubCategoryList.getInstance().getLicenseType(subcategory);
            unit_type = ListSubCategoryList.getInstance().getUnitType(subcategory);
            // Example: with the counter at 0, the first two calls with a selected item raise it to
            // 1 and 2 and return early; the third finds 2, goes to the else branch and updates the
            // screen, as do all later calls.
            if(servicer_call_counter < 2)
            {
                ++servicer_call_counter;
                Log.d("TAG", "onItemSelected: servicer_call_counter = "+servicer_call_counter);
            }else {
                Log.d("TAG", "onItemSelected: base type = " + base_Type + " margin Type = " + margin_Type + " margin = " + margin);
                if (base_Type == 0) {
                    et_base_fare.setHint("Enter Base fare (for First 1 Hr)");
                    et_hourly_fare.setHint("Enter Hourly Fare");
                    et_daily_fair.setHint("Enter Daily Fare");
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 1) {
                    et_base_fare.setHint("Enter Base Fare");
                    et_hourly_fare.setHint("Enter Base Kilometer");
                    et_daily_fair.setHint("Enter Charge Per Kilometers");
                    Log.d("TAG", "onItemSelected: license_uploaded = " + license_service);
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 2) {
                    // Type 2 shows the fare block and keeps whatever hints the fields already had.
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 3) {
                    ll_base_hour_daily.setVisibility(View.GONE);
                    ll_rate_unit_type.setVisibility(View.VISIBLE);
                    // unit_rate comes from the loaded service, so the rate field starts with the
                    // saved value.
                    et_rate_pr_units.setText(unit_rate + "");
                    et_unit_type.setText("Unit type is " + unit_type);
                    // The field keeps its label text but takes no typing; its former key listener
                    // is stored in the view tag.
                    et_unit_type.setTag(et_unit_type.getKeyListener());
                    et_unit_type.setKeyListener(null);

                } else if (base_Type == 4) {
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.VISIBLE);
                    et_rate_pr_units.setText(unit_rate + "");
                    et_unit_type.setText("Unit type is " + unit_type);
                    et_unit_type.setTag(et_unit_type.getKeyListener());
                    et_unit_type.setKeyListener(null);

                }
                if (license_service == 1 && My_license_uploaded == 0) {
                    showDialog2();
                } else if (license_service == 1 && My_license_uploaded == 2) {
                    showDialog3();
                } else {
                    // The instruction request runs only when the license check passes, so a
                    // blocked service keeps the previous instruction text.
                    call_get_instructione(ListSubCategoryList.getInstance().getSubCategoryId(subcategory));// for instruction
                }
            }
        }else
        {
            // With no selection the pricing state is reset and the base fare cleared; margin_Type
            // null then makes the fare watcher hide the preview.
            base_Type = 0;
            margin_Type = null;
            margin = null;
            et_base_fare.setText("");
            tv_base_fare_calcu.setVisibility(View.GONE);
            tv_instruction_header.setVisibility(View.GONE);
            tv_instruction.setVisibility(View.GONE);
        }
    }

    /**
     * Same lookup and counter as setPinnerData, but when it updates the screen it also empties the
     * base fare and rate fields, shows the instruction views, and leaves the rate field empty for
     * types 3 and 4 instead of filling in unit_rate.
     */
    public void setPinnerData2()
    {
        if (sp_sub_category.getSelectedItemPosition() > 0) {

            Log.d("TAG", "onItemSelected: setPinnerData2 called");
            String subcategory = sp_sub_category.getSelectedItem().toString();
            base_Type = ListSubCategoryList.getInstance().getBaseType(subcategory);
            margin_Type = ListSubCategoryList.getInstance().getMarginType(subcategory);
            margin = ListSubCategoryList.getInstance().getMargin(subcategory);
            license_service = ListSubCategoryList.getInstance().getLicenseType(subcategory);
            unit_type = ListSubCategoryList.getInstance().getUnitType(subcategory);
            if(servicer_call_counter < 2)
            {
                ++servicer_call_counter;
                Log.d("TAG", "onItemSelected: servicer_call_counter = "+servicer_call_counter);
            }else {
                // Clearing the base fare fires onTextChanged with empty text, which hides the
                // preview until a new fare is typed under the new margin rules.
                et_base_fare.setText("");
                et_rate_pr_units.setText("");
                tv_base_fare_calcu.setVisibility(View.GONE);
                tv_instruction_header.setVisibility(View.VISIBLE);
                tv_instruction.setVisibility(View.VISIBLE);
                Log.d("TAG", "onItemSelected: base type = " + base_Type + " margin Type = " + margin_Type + " margin = " + margin);
                if (base_Type == 0) {
                    et_base_fare.setHint("Enter Base fare (for First 1 Hr)");
                    et_hourly_fare.setHint("Enter Hourly Fare");
                    et_daily_fair.setHint("Enter Daily Fare");
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 1) {
                    et_base_fare.setHint("Enter Base Fare");
                    et_hourly_fare.setHint("Enter Base Kilometer");
                    et_daily_fair.setHint("Enter Charge Per Kilometers");
                    Log.d("TAG", "onItemSelected: license_uploaded = " + license_service);
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 2) {
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.GONE);
                } else if (base_Type == 3) {
                    ll_base_hour_daily.setVisibility(View.GONE);
                    ll_rate_unit_type.setVisibility(View.VISIBLE);
                    et_unit_type.setText("Unit type is " + unit_type);
                    et_unit_type.setTag(et_unit_type.getKeyListener());
                    et_unit_type.setKeyListener(null);

                } else if (base_Type == 4) {
                    ll_base_hour_daily.setVisibility(View.VISIBLE);
                    ll_rate_unit_type.setVisibility(View.VISIBLE);
                    et_unit_type.setText("Unit type is " + unit_type);
                    et_unit_type.setTag(et_unit_type.getKeyListener());
                    et_unit_type.setKeyListener(null);
                }
                if (license_service == 1 && My_license_uploaded == 0) {
                    showDialog2();
                } else if (license_service == 1 && My_license_uploaded == 2) {
                    showDialog3();
                } else {
                    call_get_instructione(ListSubCategoryList.getInstance().getSubCategoryId(subcategory));// for instruction
                }
            }
        }else
        {
            base_Type = 0;
            margin_Type = null;
            margin = null;
            et_base_fare.setText("");
            tv_base_fare_calcu.setVisibility(View.GONE);
            tv_instruction_header.setVisibility(View.GONE);
            tv_instruction.setVisibility(View.GONE);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fetches the instruction for a subcategory id and puts it in tv_instruction; a false status
     * shows the server message and empties the text, while HTTP or JSON errors leave the previous
     * text.
     */
    private void call_get_instructione(int subcategoryid) {
        CustomDialog.showDialog(this, "Please Wait...");
        retrofit2.Call<String> call = apiInterface.serviceInstruction(subcategoryid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onResponse: call_get_instructione " + response.body());
                Log.d("TAG", "onResponse: call_get_instructione url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String instruction = dataObject.getString("instruction");
                        tv_instruction.setText(instruction + "");
                    } else {
                        CustomToast.showToast(ScrUpdateService.this, message + "");
                        tv_instruction.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Shows a one-button message dialog on the reused logout layout; the second button is hidden
     * and both buttons only dismiss.
     */
    private void showDialog(String message, String title) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setFlags(1024, 1024);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        // Prefixing an empty string turns a null argument into the text "null" rather than passing
        // null to setText.
        tv_title.setText("" + title);
        tv_text.setText("" + message);
        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_no.setVisibility(View.GONE);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_yes.setText("OkAY");
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Builds the service-charge preview for the base fare on every change, choosing wording from
     * margin_Type and margin; afterTextChanged runs next and decides whether the preview is shown.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String basefare = et_base_fare.getText().toString();

        if (basefare.length() > 0) {
            Log.d("TAG", "onTextChanged: margin type : " + margin_Type);

            // margin_Type is null until a subcategory is read; the first such change stays silent
            // through isFirstTime and later ones prompt the user to pick a service.
            if (margin_Type == null) {
                tv_base_fare_calcu.setVisibility(View.GONE);
                if(isFirstTime)
                {
                    isFirstTime = false;
                }else {
                    CustomToast.showToast(ScrUpdateService.this, "Please select service first.");
                }
            }
            else if (margin_Type.equals("3")) {
                tv_base_fare_calcu.setVisibility(View.GONE);
            } else if (margin_Type.equals("1")) {
                if (margin.equals("25")) {
                    tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                } else {
                    tv_base_fare_calcu.setText("Your base fare - " + basefare + " + " + margin + " (Service Charge)");
                }
            } else if (margin_Type.equals("2")) {
                if (margin.equals("25")) {
                    tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                } else {
                    tv_base_fare_calcu.setText("Your base fare - " + basefare + " + " + margin + " (Service Charge)");
                }
            } else if (margin_Type.equals("0")) {
                if(basefare.equals(""))
                {
                    return;
                }
                tv_base_fare_calcu.setVisibility(View.VISIBLE);
                String calculated_percent;
                // A fare or margin that is not a number empties the preview and stops before any
                // wording is chosen.
                try {
                    calculated_percent = calculate_percent(basefare, margin);
                } catch (NumberFormatException e) {
                    tv_base_fare_calcu.setText("");
                    return;
                }
                // base_Type 1 states the margin as a percent of billing instead of a computed
                // amount, e.g. margin 10 reads "Your Service charge will be 10 % of billing
                // amount"; base types other than 0 and 1 keep the preview text from before.
                if (base_Type == 1) {
                    if (margin_Type.equals("0")) {
                        if (margin.equals("25")) {
                            tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                        } else {
                            tv_base_fare_calcu.setText("Your Service charge will be " + margin + " % of billing amount");
                        }
                    } else if (margin_Type.equals("1")) {
                        if (margin.equals("25")) {
                            tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                        } else {
                            tv_base_fare_calcu.setText("Your Service charge will be " + margin + " % of billing amount");
                        }
                    }
                } else if (base_Type == 0) {
                    if (margin.equals("25")) {
                        tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                    } else {
                        tv_base_fare_calcu.setText("Your base fare - " + basefare + " + " + calculated_percent + " (Service Charge)");
                    }

                }


            }
        } else {
            // An empty fare hides the preview.
            tv_base_fare_calcu.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after onTextChanged and sets only visibility: shown for any known margin type except
     * "3", hidden for null, "3" or an empty fare, which is what makes the preview for types "1"
     * and "2" visible.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String basefare = et_base_fare.getText().toString();
        if (basefare.length() > 0) {
            if (margin_Type == null) {
                tv_base_fare_calcu.setVisibility(View.GONE);

            } else if (margin_Type.equals("3")) {
                tv_base_fare_calcu.setVisibility(View.GONE);
            } else {
                tv_base_fare_calcu.setVisibility(View.VISIBLE);
            }
        } else {
            tv_base_fare_calcu.setVisibility(View.GONE);
        }
    }

    /**
     * Returns basefare × parcent / 100 as a float string. For example, "500" and "10" give "50.0",
     * and "150" and "12.5" give "18.75". Non-numeric text throws NumberFormatException, which
     * onTextChanged catches; null throws NullPointerException, which is not caught.
     */
    public String calculate_percent(String basefare, String parcent) {
        float basefare_float = Float.parseFloat(basefare);
        float percent_float = Float.parseFloat(parcent);
        float per_value = (basefare_float * percent_float) / 100;
        String per_val_string = String.valueOf(per_value);
        return per_val_string;
    }

    /**
     * Shown for a license-bound service when the user's license status is 0; "Upload" opens
     * ScrUploadLicense and dismisses the dialog.
     */
    private void showDialog2() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setFlags(1024, 1024);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        tv_title.setText("Upload License");
        tv_text.setText("Please upload your license to add service,");
        Button bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setVisibility(View.GONE);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setText("Upload");
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomIntent.startActivity(ScrUpdateService.this, ScrUploadLicense.class, false);
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shown for a license-bound service when the user's license status is 2; it only informs and
     * dismisses.
     */
    private void showDialog3() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);
        window.setFlags(1024, 1024);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        tv_title.setText("License waiting approval.");
        tv_text.setText("You can add this job only after getting approval on your driving license.");
        Button bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setVisibility(View.GONE);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setText("Okay");
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

}

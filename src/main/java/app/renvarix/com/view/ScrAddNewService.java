/*
 * Lets the user pick a sub-category service from a searchable spinner, fill in pricing fields that
 * depend on that service's base type, and submit it to the server. On creation it fetches the
 * services the user can add, stores them in the shared ListSubCategoryList singleton, and rebuilds
 * the spinner from that list. Selecting a title reads that service's base type, margin, margin
 * type, license flag and unit type back from the singleton, shows the matching input groups,
 * checks license state and loads instruction text. Typing a base fare updates a service-charge
 * preview from the margin fields. Submit validates the visible fields, builds a form map,
 * re-checks license state and posts it; success leaves the screen.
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
import android.view.WindowManager;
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
import app.renvarix.com.model.SubCategoryList;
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

public class ScrAddNewService extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Created in initUI, so initUI has to run before any of the three request methods below.
     */
    private ApiInterface apiInterface;
    private Toolbar toolbar;
    private SearchableSpinner sp_sub_category;
    /**
     * Their visibility is set in onItemSelected from the base type. It decides which fields
     * doValidate requires and whether real values or "0" are sent for each group.
     */
    private LinearLayout ll_base_hour_daily, ll_rate_unit_type;
    private ArrayAdapter<String> subcategory_adapter;
    private EditText et_base_fare, et_hourly_fare, et_daily_fair, et_rate_pr_units, et_unit_type, et_description;
    private TextView tv_base_fare_calcu, tv_instruction_header, tv_instruction;
    private Button bt_submit;

    /**
     * Base type of the selected service. Values 0 to 4 each pick a layout in onItemSelected, and 1
     * also switches the fare messages to kilometer wording.
     */
    int base_Type = 0;
    /**
     * Copied from the selected service. A null margin_Type means no service is selected, and
     * onTextChanged checks for that before building a preview. unit_type is what gets sent as
     * "unit_type" when the unit group is visible.
     */
    String margin_Type = null, margin = null, unit_type = null;
    /**
     * license_service is the selected service's license flag, where 1 means a license is needed.
     * My_license_uploaded is the user's license status from the sub-category response: 0 means not
     * uploaded and 2 means waiting for approval. Both onItemSelected and doValidate use the pair
     * to block progress.
     */
    int license_service = 0, My_license_uploaded = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and up, tints the status bar with the primary colour and asks for dark
        // status-bar icons. The inner check already implies the outer one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_add_new_service);

        // initUI must come first. The request uses apiInterface, and its response replaces the
        // adapter that initUI sets on the spinner.
        initUI();
        call_get_subcategory();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds views and listeners and puts an initial adapter on the spinner. The activity itself is
     * the spinner, click and text-change listener.
     */
    public void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        // If this activity is the root of its task, finishing alone would leave no screen behind
        // it, so ScrHome is opened. Otherwise finishing returns to the previous screen.
        // onBackPressed follows the same rule.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrAddNewService.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Add New Service");

        sp_sub_category = findViewById(R.id.sp_sub_category);
        // The spinner's selection goes to onItemSelected, which also checks the adapter id before
        // acting.
        sp_sub_category.setOnItemSelectedListener(this);
        sp_sub_category.setTitle("");
        ll_base_hour_daily = findViewById(R.id.ll_base_hour_daily);
        ll_rate_unit_type = findViewById(R.id.ll_rate_unit_type);
        et_base_fare = findViewById(R.id.et_base_fare);
        // Only the base fare field is watched. Its text drives the service-charge preview in
        // onTextChanged.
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

        // The first adapter is filled from the SubCategoryList singleton. It stays until the
        // network response rebuilds it from ListSubCategoryList.
        subcategory_adapter = new ArrayAdapter<String>(this, R.layout.item_custom_spinner, R.id.tv_fucking_text, SubCategoryList.getInstance().getSubCategories());
        sp_sub_category.setAdapter(subcategory_adapter);
        subcategory_adapter.notifyDataSetChanged();
    }

    /**
     * Requires a spinner position above 0; position 0 is treated as no selection. It then checks
     * only the visible groups, in field order. Each failed check shows one dialog and returns, so
     * only the first missing field is reported and nothing is sent.
     */
    public void doValidate() {
        String BASE_FARE = et_base_fare.getText().toString();
        String HOURLY_FAIR = et_hourly_fare.getText().toString();
        String DAILY_FAIR = et_daily_fair.getText().toString();
        String PER_UNITS_RATE = et_rate_pr_units.getText().toString();
        String UNITTYPE = et_unit_type.getText().toString();
        String DESCRIPTION = et_description.getText().toString();

        if (sp_sub_category.getSelectedItemPosition() > 0) {
            // The id is looked up from the displayed title text, so it depends on the singleton
            // matching that title.
            int SERVICE_ID = ListSubCategoryList.getInstance().getSubCategoryId(sp_sub_category.getSelectedItem().toString());

            if (ll_base_hour_daily.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(BASE_FARE)) {
                    showDialog("Please enter base fare", "Oop's");
                    return;
                } else if (TextUtils.isEmpty(HOURLY_FAIR)) {
                    // For base type 1 the hourly and daily fields hold the base kilometers and the
                    // per-kilometer charge. The messages follow the hints set in onItemSelected.
                    if (base_Type == 1) {
                        showDialog("Please enter base kilometer", "Oop's");
                        return;
                    } else {
                        showDialog("Please enter hourly fare", "Oop's");
                        return;
                    }
                } else if (TextUtils.isEmpty(DAILY_FAIR)) {
                    if (base_Type == 1) {
                        showDialog("Please enter charge per kilometer", "Oop's");
                        return;
                    } else {
                        showDialog("Please enter daily fare", "Oop's");
                        return;
                    }
                }
            }
            // For base types 3 and 4, onItemSelected fills et_unit_type with a read-only "Unit
            // type is ..." label, so its text is not empty. The value sent for it is the unit_type
            // field, not this text.
            if (ll_rate_unit_type.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(PER_UNITS_RATE)) {
                    showDialog("Please enter Rate per units", "Oop's");
                    return;
                } else if (TextUtils.isEmpty(UNITTYPE)) {
                    showDialog("Please enter Unit type", "Oop's");
                    return;
                }
            }

            Log.d("TAG", "doValidate: base_type : " + base_Type);

            // Each hidden group sends "0" for each of its keys, so the request carries the same
            // key set for every base type. Example: for base type 3, base_fare, hourly_fare and
            // daily_fare are "0", unit_rate is the typed rate, and unit_type is the service's own
            // unit type.
            Map<String, String> map = new HashMap<>();
            map.put("subCategoryId", String.valueOf(SERVICE_ID));
            if (ll_base_hour_daily.getVisibility() == View.VISIBLE) {
                map.put("base_fare", BASE_FARE);
                map.put("hourly_fare", HOURLY_FAIR);
                map.put("daily_fare", DAILY_FAIR);
            } else {
                map.put("base_fare", "0");
                map.put("hourly_fare", "0");
                map.put("daily_fare", "0");
            }
            if (ll_rate_unit_type.getVisibility() == View.VISIBLE) {
                map.put("unit_rate", PER_UNITS_RATE);
                map.put("unit_type", unit_type);
            } else {
                map.put("unit_rate", "0");
                map.put("unit_type", "0");
            }
            // The description is sent as typed, even when empty; no check covers it.
            map.put("description", DESCRIPTION);
            map.put("base_type", "" + base_Type);

            UIUtil.hideKeyboard(this);

            Log.d("TAG", "doValidate: unit_rate : " + PER_UNITS_RATE + "  unit_type : " + unit_type);
            Log.d("TAG", "doValidate: base type = " + base_Type + " license uploaded = " + license_service + " My_license_uploaded : " + My_license_uploaded);

            // The license gate is repeated here because the one in onItemSelected only shows a
            // dialog and leaves the selection in place. Example: license_service 1 with status 2
            // shows the waiting-approval dialog and sends nothing. Status values other than 0 and
            // 2 fall through to the request.
            if (license_service == 1 && My_license_uploaded == 0) {
                showDialog2();
                return;
            } else if (license_service == 1 && My_license_uploaded == 2) {
                showDialog3();
                return;
            }

            call_add_service(map);
        } else {
            showDialog("Please Select Service", "Oop's");
        }
    }

    /**
     * Only bt_submit is registered with this listener, so every click here means a submit attempt.
     */
    @Override
    public void onClick(View view) {
        doValidate();
    }

    /**
     * Shows a progress dialog and asks for the services available to this user's token. Each
     * callback closes the dialog first. A non-successful HTTP response returns before parsing and
     * leaves the initial adapter in place.
     */
    private void call_get_subcategory() {
        CustomDialog.showDialog(this, "Please Wait...");
        Call<String> call = apiInterface.listSubcategory(UserData.getInstance().getTOKEN());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onResponse: subcategory " + response.body());
                Log.d("TAG", "onResponse: subcategory url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");
                    // The singleton is cleared before the status is checked. A false status
                    // therefore leaves it with no services from this response, and the spinner
                    // below is rebuilt from that state.
                    ListSubCategoryList.getInstance().clearList();
                    if (status) {
                        JSONObject dataobj = object.getJSONObject("data");

                        JSONObject licenseobj = dataobj.getJSONObject("license");
                        // Read from data.license.license and kept for the license checks in
                        // onItemSelected and doValidate.
                        My_license_uploaded = licenseobj.getInt("license");
                        // 0 - not uploaded, 2 - waiting for approval

                        JSONArray jsonArray = dataobj.getJSONArray("services");
                        // Every key listed below is read with a getter that throws if the key is
                        // missing. The exception jumps to the catch block, skipping the adapter
                        // rebuild and keeping any services already added.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            int SERVICE_ID = jsonObject.getInt("subCategoryId");
                            String TITLE = jsonObject.getString("title");
                            String IMAGE = jsonObject.getString("image");
                            int base_type = jsonObject.getInt("base_type");
                            // This local variable shadows the field. The field is set from the
                            // singleton only when an item is selected.
                            int license_service = jsonObject.getInt("license");
                            String instruction = jsonObject.getString("instruction");
                            String unit_type = jsonObject.getString("unit_type");
                            String margin_type = jsonObject.getString("margin_type");
                            String margin = jsonObject.getString("margin");

                            ListSubcategory add = new ListSubcategory(SERVICE_ID, TITLE, IMAGE, base_type, license_service, instruction, unit_type, margin_type, margin);
                            ListSubCategoryList.getInstance().add(add);
                        }
                    } else {
                        // On a false status a fixed message is shown rather than the server's
                        // message.
                        CustomToast.showToast(ScrAddNewService.this, "You have already added this service");
                    }
                    // Replaces the initUI adapter with one built from the freshly filled
                    // ListSubCategoryList.
                    subcategory_adapter = new ArrayAdapter<String>(ScrAddNewService.this, R.layout.item_custom_spinner, R.id.tv_fucking_text, ListSubCategoryList.getInstance().getSubCategories());
                    sp_sub_category.setAdapter(subcategory_adapter);
                    subcategory_adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // Parsing errors are only logged; the progress dialog is already closed at
                    // this point.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Posts the form map with the user token. On a true status it leaves the screen with the same
     * task-root rule as the back arrow. On a false status it shows the server's message, and the
     * user stays to edit.
     */
    private void call_add_service(Map<String, String> map) {
        CustomDialog.showDialog(this, "Please Wait...");
        Call<String> call = apiInterface.addMyServices(UserData.getInstance().getTOKEN(), map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onResponse: call_add_service " + response.body());
                Log.d("TAG", "onResponse: call_add_service url " + call.request().url().toString());
                // Non-successful HTTP responses close the dialog and return with no message to the
                // user.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");
                    if (status) {
                        if (isTaskRoot()) {
                            finish();
                            CustomIntent.startActivity(ScrAddNewService.this, ScrHome.class);
                        } else {
                            // This goes through the overridden onBackPressed below; in this branch
                            // the activity is not the task root, so the default back handling
                            // runs.
                            onBackPressed();
                        }
                    } else {
                        CustomToast.showToast(ScrAddNewService.this, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches instruction text for a service id; unlike the other two requests, it sends no token.
     * A true status shows the instruction, and a false status clears the panel and shows the
     * server's message.
     */
    private void call_get_instructione(int sev_id) {
        CustomDialog.showDialog(this, "Please Wait...");
        Call<String> call = apiInterface.serviceInstruction(sev_id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onResponse: call_get_instructione " + response.body());
                Log.d("TAG", "onResponse: call_get_instructione url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");
                    if (status) {
                        JSONObject data = object.getJSONObject("data");
                        String istruncation = data.getString("instruction");
                        tv_instruction.setText("" + istruncation);
                    } else {
                        CustomToast.showToast(ScrAddNewService.this, "" + message);
                        tv_instruction.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrAddNewService.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Reacts to a new spinner selection. A real service (position above 0) loads that service's
     * settings and shows its input groups, then checks the license and requests instructions. The
     * placeholder at position 0 clears the settings and hides the preview and instruction views.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Guard needed because the activity is a shared listener.
        if (R.id.sp_sub_category == adapterView.getId()) {
            if (sp_sub_category.getSelectedItemPosition() > 0) {
                tv_base_fare_calcu.setVisibility(View.GONE);
                tv_instruction_header.setVisibility(View.VISIBLE);
                tv_instruction.setVisibility(View.VISIBLE);

                String service_title = sp_sub_category.getSelectedItem().toString();

                base_Type = 0;
                margin_Type = null;
                margin = null;
                unit_type = null;

                // Each value is looked up in the singleton by the selected title, so all five come
                // from the same service entry.
                base_Type = ListSubCategoryList.getInstance().getBaseType(service_title);
                margin_Type = ListSubCategoryList.getInstance().getMarginType(service_title);
                margin = ListSubCategoryList.getInstance().getMargin(service_title);
                license_service = ListSubCategoryList.getInstance().getLicenseType(service_title);
                unit_type = ListSubCategoryList.getInstance().getUnitType(service_title);

                Log.d("TAG", "onItemSelected: base type = " + base_Type + " margin Type = " + margin_Type + " margin = " + margin + " license service : " + license_service);

                // Clearing the base fare fires onTextChanged with empty text, which hides the
                // preview left over from the previous service.
                et_base_fare.setText("");
                // Layout by base type: 0, 1 and 2 show only the fare group, with 0 and 1 also
                // setting their own hints; 3 shows only the unit group; 4 shows both. A value
                // outside 0 to 4 leaves the groups as the previous selection set them.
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

                    // Fills the unit field with a label and makes it read-only by removing its key
                    // listener. The listener is first saved in the view's tag.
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

                // If a license is required and not uploaded or still pending, a dialog shows and
                // the return skips the instruction request.
                if (license_service == 1 && My_license_uploaded == 0) {
                    showDialog2();
                    return;
                } else if (license_service == 1 && My_license_uploaded == 2) {
                    showDialog3();
                    return;
                }
                call_get_instructione(ListSubCategoryList.getInstance().getSubCategoryId(service_title));

            } else {
                // The placeholder was picked: clearing margin_Type makes onTextChanged ask the
                // user to select a service, and the preview and instruction views are hidden.
                base_Type = 0;
                margin_Type = null;
                margin = null;
                et_base_fare.setText("");
                tv_base_fare_calcu.setVisibility(View.GONE);
                tv_instruction_header.setVisibility(View.GONE);
                tv_instruction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Builds the service-charge preview from the base fare text. Empty text hides it. With no
     * service selected it hides the preview and shows a toast. A margin of 0 or less hides it.
     * From here the margin type picks the wording: "3" hides the preview, "1" and "2" show a fixed
     * amount, and "0" shows a percentage.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String add_base_fare = et_base_fare.getText().toString();
        Log.d("TAG", "onTextChanged: base type = " + base_Type + " margin Type = " + margin_Type + " margin = " + margin);

        if (add_base_fare.length() > 0) {
            Log.d("TAG", "onTextChanged: margin type : " + margin_Type);

            if (margin_Type == null) {
                tv_base_fare_calcu.setVisibility(View.GONE);
                CustomToast.showToast(this, "Please select service first.");
                return;
            }

            // margin must parse as a float here; the preview appears only when it is above zero.
            if (Float.parseFloat(margin) > 0) {
                tv_base_fare_calcu.setVisibility(View.VISIBLE);

                // A margin type of "3" hides the preview even though the margin is positive.
                if (margin_Type.equals("3")) {
                    tv_base_fare_calcu.setVisibility(View.GONE);
                } else {
                    if (margin_Type.equals("1")) {
                        // A margin of exactly "25", compared as text, gets the fixed 25% message
                        // whatever fare is typed.
                        if (margin.equals("25")) {
                            tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                        } else {
                            // Fixed-amount form. Example: base fare "200" and margin "50" give
                            // "Your base fare - 200 + 50 (Service Charge)".
                            tv_base_fare_calcu.setText("Your base fare - " + add_base_fare + " + " + margin + " (Service Charge)");
                        }
                    } else if (margin_Type.equals("2")) {
                        if (margin.equals("25")) {
                            tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                        } else {
                            tv_base_fare_calcu.setText("Your base fare - " + add_base_fare + " + " + margin + " (Service Charge)");
                        }
                    } else if (margin_Type.equals("0")) {
                        if (add_base_fare.equals("")) {
                            tv_base_fare_calcu.setVisibility(View.GONE);
                        } else {
                            // Percentage form. Example: base fare "200" and margin "10" give
                            // set_val "20.0". With base type 0 the preview reads "Your base fare -
                            // 200 + 20.0 (Service Charge)".
                            String set_val = calculate_percent(add_base_fare, margin);
                            // Kilometer-based services show only the percentage, not an amount.
                            // Example: margin "12" reads "Your Service charge will be 12 % of
                            // billing amount".
                            if (base_Type == 1) {
                                if (margin_Type.equals("0")) {
                                    if (margin.equals("25")) {
                                        tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                    } else {
                                        if (Float.parseFloat(margin) > 0) {
                                            tv_base_fare_calcu.setText("Your Service charge will be " + margin + " % of billing amount");
                                        } else {
                                            tv_base_fare_calcu.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (margin_Type.equals("1")) {
                                    if (margin.equals("25")) {
                                        tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                    } else {
                                        if (Float.parseFloat(margin) > 0) {
                                            tv_base_fare_calcu.setText("Your Service charge will be " + margin + " % of billing amount");
                                        } else {
                                            tv_base_fare_calcu.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else if (base_Type == 0) {
                                if (margin.equals("25")) {
                                    tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                } else {
                                    if (Float.parseFloat(set_val) > 0) {
                                        tv_base_fare_calcu.setText("Your base fare - " + add_base_fare + " + " + set_val + " (Service Charge)");
                                    } else {
                                        tv_base_fare_calcu.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                tv_base_fare_calcu.setVisibility(View.GONE);
            }
        } else {
            tv_base_fare_calcu.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after onTextChanged for the same edit. It hides the preview again when the field is
     * empty or no service is selected.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String add_base_fare = et_base_fare.getText().toString();
        if (add_base_fare.length() > 0) {
            if (margin_Type == null) {
                tv_base_fare_calcu.setVisibility(View.GONE);
            }
        } else {
            tv_base_fare_calcu.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies the two parsed floats and divides by 100. String.valueOf then always adds a
     * decimal part, so "200" and "10" give "20.0". Both inputs must parse as floats.
     */
    public String calculate_percent(String in, String percent) {
        float fin = (Float.parseFloat(in) * Float.parseFloat(percent)) / 100;
        String base_fare = String.valueOf(fin);
        return base_fare;
    }

    /**
     * Shows a one-button alert that reuses the dlg_logout layout. The "no" button is hidden, the
     * "yes" button is relabelled, and both just dismiss. The window fills the screen with a
     * transparent background, and tapping outside or pressing back also closes it.
     */
    private void showDialog(String msg, String header) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_dlg_head = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_dlg_head.setText("" + header);
        tv_text.setText("" + msg);
        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_no.setVisibility(View.GONE);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_yes.setText("OkAY");
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Asks the user to upload a license. "Upload" opens ScrUploadLicense and then dismisses.
     * Cancelling with back closes it without navigating, and the current selection stays.
     */
    private void showDialog2() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_dlg_head = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_dlg_head.setText("Upload License");
        tv_text.setText("Please upload your license to add service,");
        Button bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setVisibility(View.GONE);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setText("Upload");
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomIntent.startActivity(ScrAddNewService.this, ScrUploadLicense.class, false);
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Informs the user that the license is waiting for approval. Its single button only dismisses,
     * and nothing else changes.
     */
    private void showDialog3() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_dlg_head = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_dlg_head.setText("License waiting approval.");
        tv_text.setText("You can add this job only after getting approval on your driving license.");
        Button bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setVisibility(View.GONE);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setText("Okay");
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * If this activity is the task root, the default back handling would leave no screen, so
     * ScrHome is opened after finishing.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrAddNewService.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }
}

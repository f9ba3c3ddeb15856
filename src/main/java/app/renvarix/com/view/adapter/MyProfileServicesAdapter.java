/*
 * Shows a provider's own services as cards in a RecyclerView inside an FrgProfile fragment, and
 * lets each card be edited, deleted or switched between available and unavailable. The fragment
 * supplies the list through setList. onBindViewHolder then turns each MyServicesProfile into fare
 * rows, a rating, a service-charge note and a switch state, branching on string codes for base
 * type and margin type. Edit stores the chosen item in the MyServicesProfileList singleton before
 * starting ScrUpdateService. Delete goes through a confirmation dialog and the deleteMyservice
 * call, which removes the item locally and calls back into the fragment; toggling the switch sends
 * changeServiceAvailability with a flag that is the inverse of the switch.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.MyServicesProfile;
import app.renvarix.com.model.MyServicesProfileList;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrUpdateService;
import app.renvarix.com.view.fragment.FrgProfile;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter state is the backing list, the host fragment used as context and callback target, and
 * one ApiInterface built per adapter for the delete and availability calls.
 */
public class MyProfileServicesAdapter extends RecyclerView.Adapter<MyProfileServicesAdapter.NotificationViewwHolder> {

    /**
     * Backing list, shared by reference with whoever called setList, so deletions below remove
     * entries from that caller's list object too.
     */
    private ArrayList<MyServicesProfile> list;
    /**
     * Host fragment: it supplies the Activity for inflation, dialogs, toasts and intents, and its
     * setEmpltyLayout is called after a successful delete.
     */
    private FrgProfile context;
    private ApiInterface apiInterface;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setList is called; the Retrofit
     * service is created once here and reused by every row.
     */
    public MyProfileServicesAdapter(FrgProfile context) {
        this.list = new ArrayList<>();
        this.context = context;
        this.apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so callers have to call a
     * notify method afterwards; a null list would make getItemCount throw.
     */
    public void setList(ArrayList<MyServicesProfile> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NotificationViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's Activity as context, so the fragment has to be attached
        // while rows are created.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_my_services_new, parent, false);

        return new NotificationViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewwHolder holder, int position) {
        // Base type and margin type are compared with equals on the returned strings, so
        // getBase_type and getMargin_type must not return null or binding throws.
        MyServicesProfile myServicesProfile = list.get(position);

        // Base type picks which rows show: "3" shows only the unit-rate row, "4" shows both the
        // base and unit-rate rows, and every other value shows only the base row.
        if (myServicesProfile.getBase_type().equals("3")) {
            holder.ll_base.setVisibility(View.GONE);
            holder.ll_unit_rate.setVisibility(View.VISIBLE);
        } else if (myServicesProfile.getBase_type().equals("4")) {
            holder.ll_base.setVisibility(View.VISIBLE);
            holder.ll_unit_rate.setVisibility(View.VISIBLE);
        } else {
            holder.ll_base.setVisibility(View.VISIBLE);
            holder.ll_unit_rate.setVisibility(View.GONE);
        }
        // Unit rate and unit type are written only when non-empty; for example, unit rate "12" is
        // passed to BuildDecimal2 and prefixed with the rupee sign.
        if (!TextUtils.isEmpty(myServicesProfile.getUnit_rate())) {
            holder.tv_unit_rate.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(myServicesProfile.getUnit_rate())));

        }
        if (!TextUtils.isEmpty(myServicesProfile.getUnit_type())) {
            holder.tv_unit_type.setText(myServicesProfile.getUnit_type() + "");
        }

        holder.tv_title.setText(myServicesProfile.getTitle());
        // The rating goes to a string and back to a float, so its text form must parse as a number
        // for the RatingBar.
        holder.tv_rating_bar.setRating(Float.parseFloat(String.valueOf(myServicesProfile.getTotalRating())));
        // Base type "1" labels the middle figure in kilometres (hourly fare "10" shows "10 Km");
        // any other type labels it as an hourly fare in rupees and the last figure as a daily
        // fare.
        if (myServicesProfile.getBase_type().equals("1")) {
            holder.tv_base_km_header.setText("Base Km");
            holder.tv_charge_pr_kilometer_header.setText("Charge per Km");
            holder.tv_hourly_fare_amount.setText(myServicesProfile.getHourly_fare() + " Km");
        } else {
            holder.tv_base_km_header.setText("Hourly Fare");
            holder.tv_charge_pr_kilometer_header.setText("Daily Fare");
            holder.tv_hourly_fare_amount.setText("₹" + myServicesProfile.getHourly_fare());
        }

        // a recycled holder still carries the listener of its previous item
        holder.switch_availability.setOnCheckedChangeListener(null);
        // An availability of 1 means unavailable and leaves the switch off; any other value,
        // including 0, shows available with the switch on. The switch is set here while no
        // listener is attached, so binding alone never sends an API call.
        if (myServicesProfile.getAvailability() == 1) {
            holder.tv_availability_status.setText("Unavailable");
            holder.switch_availability.setChecked(false);
        } else {
            holder.tv_availability_status.setText("Available");
            holder.switch_availability.setChecked(true);
        }

        // The item is stored as the view's tag so the click handler reads the item bound to this
        // view at click time.
        holder.ll_delete.setTag(myServicesProfile);


        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyServicesProfile myServicesProfile = (MyServicesProfile) view.getTag();
                // Only opens a confirmation; nothing is deleted until the dialog's yes button is
                // pressed.
                showCustomLogoutDialoge(myServicesProfile.getServiceId(), position);

            }
        });

        holder.ll_edit.setTag(myServicesProfile);

        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyServicesProfile myServicesProfile = (MyServicesProfile) view.getTag();

                // The selected item is parked in the MyServicesProfileList singleton before the
                // screen starts, so ScrUpdateService can reach the full object while the intent
                // carries only the id. requireNonNull throws if the fragment is no longer
                // attached.
                MyServicesProfileList.getInstance().setSelectedMyService(myServicesProfile);
                Intent detailForm = new Intent(context.getActivity(), ScrUpdateService.class);
                detailForm.putExtra("ServiceId", myServicesProfile.getServiceId());
                Objects.requireNonNull(context.getActivity()).startActivity(detailForm);
            }
        });


        // The tag carries the item for the listener below, which reads it back from the compound
        // button.
        holder.switch_availability.setTag(myServicesProfile);
        // Attached after setChecked above, so only user toggles reach it. The server flag is the
        // inverse of the switch: checked sends 0 and unchecked sends 1, matching how availability
        // is read during binding. The status label changes at once, before the call returns.
        holder.switch_availability.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                MyServicesProfile myServicesProfile = (MyServicesProfile) compoundButton.getTag();
                if (b) {
                    //offlineFlag =false hence online Call API
                    holder.tv_availability_status.setText("Available");
                    call_changeServiceAvailability(holder, myServicesProfile.getServiceId(), 0, position);
                } else {
                    holder.tv_availability_status.setText("Unavailable");
                    call_changeServiceAvailability(holder, myServicesProfile.getServiceId(), 1, position);
                }

            }
        });
        // Margin as a percentage of the base fare, kept as a string for a check further down; base
        // fare "400" and margin "10" give 400 * 10 / 100 = "40.0". Both strings must parse as
        // floats, otherwise Float.parseFloat throws and the bind fails.
        String base_fare_calcu = calculate_percent(myServicesProfile.getBase_fare(), myServicesProfile.getMargin());

        // Charge lines start visible only for a positive margin; later branches may hide them, and
        // the block at the end settles which of the three stay.
        if (Float.parseFloat(myServicesProfile.getMargin()) > 0) {
            holder.tv_base_fare_calcu.setVisibility(View.VISIBLE);
            holder.tv_base_fare_calcu2.setVisibility(View.VISIBLE);
            holder.tv_base_fare_calcu3.setVisibility(View.VISIBLE);

        } else {

            holder.tv_base_fare_calcu.setVisibility(View.GONE);
            holder.tv_base_fare_calcu2.setVisibility(View.GONE);
            holder.tv_base_fare_calcu3.setVisibility(View.GONE);

        }


        if (Float.parseFloat(myServicesProfile.getMargin()) > 0) {
            holder.tv_base_fare_calcu.setVisibility(View.VISIBLE);
            holder.tv_base_fare_calcu2.setVisibility(View.VISIBLE);
            holder.tv_base_fare_calcu3.setVisibility(View.VISIBLE);
        } else {
            holder.tv_base_fare_calcu.setVisibility(View.GONE);
            holder.tv_base_fare_calcu2.setVisibility(View.GONE);
            holder.tv_base_fare_calcu3.setVisibility(View.GONE);
        }

        if (myServicesProfile.getBase_type().equals("1")) {

            // Base type "1" shows the base and daily fares through BuildDecimal2 with no margin
            // added to them.
            holder.tv_base_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(myServicesProfile.getBase_fare()));
            holder.tv_daily_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(myServicesProfile.getDaily_fare()));

            // Margin type "0" here describes the margin as a percentage. Only the exact string
            // "25" gets the fixed wording; "25.0" fails that equals test and falls to the numeric
            // branch, which prints the margin through BuildDecimal2.
            if (myServicesProfile.getMargin_type().equals("0")) {

                if (myServicesProfile.getMargin().equals("25")) {
                    holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                    holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");

                } else if (Float.parseFloat(myServicesProfile.getMargin()) > 0) {
                    holder.tv_base_fare_calcu.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                    holder.tv_base_fare_calcu2.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                    holder.tv_base_fare_calcu3.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                    holder.tv_unit_rate_header.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");

                } else {

                    holder.tv_base_fare_calcu.setVisibility(View.GONE);
                    holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                    holder.tv_base_fare_calcu3.setVisibility(View.GONE);

                }

            }
        } else {

            // Every other base type starts with the margin added as a flat amount to both fares:
            // base fare "500", daily fare "2000" and margin "50" give 550.0 and 2050.0 before
            // BuildDecimal2. Margin types "1" and "0" below rewrite these amounts; type "2", type
            // "3" and any other value keep them.
            float baseFareWithMargin = Float.parseFloat(myServicesProfile.getBase_fare()) + Float.parseFloat(myServicesProfile.getMargin());
            holder.tv_base_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(baseFareWithMargin)));

            float dailyFareWithMargin = Float.parseFloat(myServicesProfile.getDaily_fare()) + Float.parseFloat(myServicesProfile.getMargin());
            holder.tv_daily_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(dailyFareWithMargin)));

            // Margin type "3" shows no charge note, while the fare amounts keep the flat margin
            // added above.
            if (myServicesProfile.getMargin_type().equals("3")) {

                holder.tv_base_fare_calcu.setVisibility(View.GONE);
                holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                holder.tv_base_fare_calcu3.setVisibility(View.GONE);

            } else if (myServicesProfile.getMargin_type().equals("1")) {
                // Margin type "1" treats the margin as a flat rupee amount added to each fare, so
                // the note reports the margin itself; margin "50" reads as a service charge of 50
                // through BuildDecimal2.
                float flatFareServicebaseFare = (Float.parseFloat(myServicesProfile.getBase_fare()) + Float.parseFloat(myServicesProfile.getMargin()));
                holder.tv_base_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(flatFareServicebaseFare)));

                float flatFareServicedailyFare = (Float.parseFloat(myServicesProfile.getDaily_fare()) + Float.parseFloat(myServicesProfile.getMargin()));
                holder.tv_daily_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(flatFareServicedailyFare)));

                if (myServicesProfile.getMargin().equals("25")) {
                    holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                    holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");
                } else {
                    holder.tv_base_fare_calcu.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(String.valueOf(Float.parseFloat(myServicesProfile.getMargin()))) + ")");
                    holder.tv_base_fare_calcu2.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(String.valueOf(Float.parseFloat(myServicesProfile.getMargin()))) + ")");
                    holder.tv_base_fare_calcu3.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + ")");
                    holder.tv_unit_rate_header.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + ")");
                }
            } else if (myServicesProfile.getMargin_type().equals("2")) {

                // Margin type "2" keeps the flat-added amounts, but the first two lines state the
                // charge as a percentage of the base fare while the third line and the unit-rate
                // header print the raw margin. Base fare "400" and margin "10" give 40.0 in the
                // first two and 10 in the others.
                if (myServicesProfile.getMargin().equals("25")) {
                    holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                    holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                    holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");
                } else {
                    holder.tv_base_fare_calcu.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(calculate_percent(myServicesProfile.getBase_fare(), myServicesProfile.getMargin())) + ")");
                    holder.tv_base_fare_calcu2.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(calculate_percent(myServicesProfile.getBase_fare(), myServicesProfile.getMargin())) + ")");
                    holder.tv_base_fare_calcu3.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                    holder.tv_unit_rate_header.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                }

            } else if (myServicesProfile.getMargin_type().equals("0")) {
                // Margin type "0" branches on whether the base-fare string is empty, in which case
                // the charge lines are hidden.
                if (myServicesProfile.getBase_fare().equals("")) {

                    holder.tv_base_fare_calcu.setVisibility(View.GONE);
                    holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                    holder.tv_base_fare_calcu3.setVisibility(View.GONE);

                } else {


                    if (myServicesProfile.getBase_type().equals("1")) {

                        if (myServicesProfile.getMargin_type().equals("0")) {

                            if (myServicesProfile.getMargin().equals("25")) {
                                holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                                holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");
                            } else if (Float.parseFloat(myServicesProfile.getMargin()) > 0) {
                                holder.tv_base_fare_calcu.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                                holder.tv_base_fare_calcu2.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                                holder.tv_base_fare_calcu3.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                                holder.tv_unit_rate_header.setText("Your Service charge will be " + DecimalConvertor.BuildDecimal2(myServicesProfile.getMargin()) + " % of billing amount");
                            } else {

                                holder.tv_base_fare_calcu.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu3.setVisibility(View.GONE);

                            }

                        }
                        else if (myServicesProfile.getMargin_type().equals("1")) {

                            float baseFareSerivceMultiplybase_fail = (Float.parseFloat(myServicesProfile.getBase_fare()) + Float.parseFloat(myServicesProfile.getMargin()));
                            holder.tv_base_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(baseFareSerivceMultiplybase_fail)));

                            float dailyFareSerivceMultiplybase_fail = (Float.parseFloat(myServicesProfile.getDaily_fare()) + Float.parseFloat(myServicesProfile.getMargin()));
                            holder.tv_daily_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(dailyFareSerivceMultiplybase_fail)));

                            if (myServicesProfile.getMargin().equals("25")) {
                                holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                                holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");
                            } else if (Float.parseFloat(myServicesProfile.getMargin()) > 0) {
                                holder.tv_base_fare_calcu.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(String.valueOf(Integer.parseInt(myServicesProfile.getMargin()))) + ")");
                                holder.tv_base_fare_calcu2.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(String.valueOf(Integer.parseInt(myServicesProfile.getMargin()))) + ")");
                                holder.tv_base_fare_calcu3.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                                holder.tv_unit_rate_header.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                            } else {
                                holder.tv_base_fare_calcu.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu3.setVisibility(View.GONE);

                            }
                        }

                    } else {


                        if (myServicesProfile.getMargin_type().equals("0")) {
                            // percentage margin: the charge is taken from the base fare
                            float baseFareSerivceMultiplybase_fail = (Float.parseFloat(myServicesProfile.getBase_fare()) + calculate_percentFloat(myServicesProfile.getBase_fare(), myServicesProfile.getMargin()));
                            // Base fare "400" and margin "10": calculate_percentFloat gives 40.0,
                            // so 440.0 goes to BuildDecimal2 for the base-fare text.
                            holder.tv_base_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(baseFareSerivceMultiplybase_fail)));


                            // The daily fare gets the same percentage of the base fare, not of
                            // itself, so daily fare "1000" on that item shows 1040.0.
                            float dailyFareSerivceMultiplybase_fail = (Float.parseFloat(myServicesProfile.getDaily_fare()) + calculate_percentFloat(myServicesProfile.getBase_fare(), myServicesProfile.getMargin()));
                            holder.tv_daily_fare_amount.setText("₹" + DecimalConvertor.BuildDecimal2(String.valueOf(dailyFareSerivceMultiplybase_fail)));


                            if (myServicesProfile.getMargin().equals("25")) {
                                holder.tv_base_fare_calcu.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu2.setText("your service charge will be 25% of billing amount");
                                holder.tv_base_fare_calcu3.setText("your service charge will be 25% of billing amount");
                                holder.tv_unit_rate_header.setText("your service charge will be 25% of billing amount");
                            } else if (Float.parseFloat(base_fare_calcu) > 0) {
                                // The first two lines show that rupee amount (40.0 in the
                                // example); the third line and the unit-rate header show the raw
                                // margin string.
                                holder.tv_base_fare_calcu.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(calculate_percent(myServicesProfile.getBase_fare(), myServicesProfile.getMargin())) + ")");
                                holder.tv_base_fare_calcu2.setText("(Including Service\nCharge of ₹ " + DecimalConvertor.BuildDecimal2(calculate_percent(myServicesProfile.getBase_fare(), myServicesProfile.getMargin())) + ")");
                                holder.tv_base_fare_calcu3.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                                holder.tv_unit_rate_header.setText("(Including Service\nCharge of ₹ " + myServicesProfile.getMargin() + ")");
                            } else {

                                holder.tv_base_fare_calcu.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu2.setVisibility(View.GONE);
                                holder.tv_base_fare_calcu3.setVisibility(View.GONE);

                            }

                        }
                    }
                }
            }
        }


        // This block runs after every branch above and picks which of the three charge lines may
        // stay visible; lines hidden above stay hidden. Base type "1" with margin type "0" keeps
        // only tv_base_fare_calcu3; every other item keeps tv_base_fare_calcu and
        // tv_base_fare_calcu2 and hides the third.
        boolean chargeShown = holder.tv_base_fare_calcu.getVisibility() == View.VISIBLE;
        // chargeShown has to be read before this branch, because the first arm sets
        // tv_base_fare_calcu to GONE and the second rewrites it, so reading it afterwards would
        // lose what the earlier branches decided.
        if (myServicesProfile.getBase_type().equals("1") && myServicesProfile.getMargin_type().equals("0")) {
            holder.tv_base_fare_calcu2.setVisibility(View.GONE);
            holder.tv_base_fare_calcu.setVisibility(View.GONE);
            holder.tv_base_fare_calcu3.setVisibility(chargeShown ? View.VISIBLE : View.GONE);
        } else {
            holder.tv_base_fare_calcu.setVisibility(chargeShown ? View.VISIBLE : View.GONE);
            holder.tv_base_fare_calcu2.setVisibility(chargeShown ? View.VISIBLE : View.GONE);
            holder.tv_base_fare_calcu3.setVisibility(View.GONE);
        }
    }


    /**
     * Returns total * discount / 100 as a float string, so ("200", "15") gives 30.0 and "30.0".
     * Both arguments must parse as floats; an empty or null string throws before any result.
     */
    public String calculate_percent(String total, String discount) {

        float total2 = Float.parseFloat(total);

        float discount2 = Float.parseFloat(discount);

        float result = (total2 * discount2) / 100;
        String returnResult = String.valueOf(result);
        return returnResult;

    }

    /**
     * Same arithmetic as calculate_percent, but the float is returned so callers can add it to a
     * fare without parsing again.
     */
    public float calculate_percentFloat(String total, String discount) {

        float total2 = Float.parseFloat(total);

        float discount2 = Float.parseFloat(discount);

        float result = (total2 * discount2) / 100;

        return result;

    }


    @Override
    public int getItemCount() {
        // Counts the list currently held, so it drops by one after each local deletion.
        return list.size();
    }


    /**
     * Holds a row's views, looked up once per inflated item so each bind only sets text,
     * visibility and listeners.
     */
    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_base_fare_amount, tv_hourly_fare_amount, tv_daily_fare_amount,
                tv_base_fare_calcu, tv_base_fare_calcu2, tv_base_fare_calcu3, tv_unit_rate_header;
        LinearLayout ll_edit, ll_delete, ll_base, ll_unit_rate;
        TextView tv_base_km_header, tv_charge_pr_kilometer_header, tv_availability_status, tv_unit_rate, tv_unit_type;
        SwitchMaterial switch_availability;
        RatingBar tv_rating_bar;

        /**
         * Every lookup targets an id in item_my_services_new; an id absent from that layout leaves
         * its field null, and the first bind that touches it throws.
         */
        public NotificationViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_base_fare_amount = itemView.findViewById(R.id.tv_base_fare_amount);
            tv_hourly_fare_amount = itemView.findViewById(R.id.tv_hourly_fare_amount);
            tv_daily_fare_amount = itemView.findViewById(R.id.tv_daily_fare_amount);
            ll_edit = itemView.findViewById(R.id.ll_edit);
            ll_delete = itemView.findViewById(R.id.ll_delete);
            tv_base_km_header = itemView.findViewById(R.id.tv_base_km_header);
            tv_charge_pr_kilometer_header = itemView.findViewById(R.id.tv_charge_pr_kilometer_header);
            tv_availability_status = itemView.findViewById(R.id.tv_availability_status);
            switch_availability = itemView.findViewById(R.id.switch_availability);
            tv_rating_bar = itemView.findViewById(R.id.tv_rating_bar);
            tv_base_fare_calcu = itemView.findViewById(R.id.tv_base_fare_calcu);
            tv_base_fare_calcu2 = itemView.findViewById(R.id.tv_base_fare_calcu2);
            tv_base_fare_calcu3 = itemView.findViewById(R.id.tv_base_fare_calcu3);
            ll_base = itemView.findViewById(R.id.ll_base);
            ll_unit_rate = itemView.findViewById(R.id.ll_unit_rate);
            tv_unit_rate = itemView.findViewById(R.id.tv_unit_rate);
            tv_unit_rate_header = itemView.findViewById(R.id.tv_unit_rate_header);
            tv_unit_type = itemView.findViewById(R.id.tv_unit_type);
        }
    }

    /**
     * Deletes on the server, then mirrors the change locally. Only a successful HTTP response
     * whose JSON "status" is true removes the item. A false status shows the server's "message", a
     * non-2xx response returns with no feedback, a malformed body is caught as JSONException, and
     * a transport failure shows a generic toast.
     */
    private void call_delete_address_API(final int service_id, int position) {
        apiInterface.deleteMyservice(service_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject rootJsonObj = new JSONObject(response.body());

                    // getBoolean and getString throw JSONException when a key is absent, which
                    // lands in the catch below and leaves the list unchanged.
                    boolean status = rootJsonObj.getBoolean("status");
                    String msg = rootJsonObj.getString("message");
                    if (status) {
                        CustomToast.showToast(context.getActivity(), "Service Deleted");
                        // Matches by service id rather than by row position and stops at the first
                        // match, so only one entry is removed even if the id repeats.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getServiceId() == service_id) {
                                list.remove(i);
                                break;
                            }
                        }
                        // A full refresh, since no removed index is passed to the RecyclerView;
                        // the fragment's setEmpltyLayout runs straight after.
                        notifyDataSetChanged();
                        context.setEmpltyLayout();

                    } else {
                        CustomToast.showToast(context.getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomToast.showToast(context.getActivity(), "Something went wrong please try again later");
            }
        });

    }

    /**
     * Sends the availability flag for one service. The switch and label were already changed by
     * the user, and a successful response changes nothing further; only a false "status", shown as
     * the server message, or a transport failure gives feedback.
     */
    private void call_changeServiceAvailability(NotificationViewwHolder holder, final int service_id, int available_id, int position
    ) {
        apiInterface.changeServiceAvailability(service_id, available_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Logs the raw body and the request URL under the tag "TAG" before any status
                // check, so unsuccessful responses are logged as well.
                Log.d("TAG", "onResponse: call_changeServiceAvailability : " + response.body());
                Log.d("TAG", "onResponse: call_changeServiceAvailability url : " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject rootJsonObj = new JSONObject(response.body());

                    boolean status = rootJsonObj.getBoolean("status");
                    String msg = rootJsonObj.getString("message");

                    if (!status) {
                        CustomToast.showToast(context.getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomToast.showToast(context.getActivity(), "Something went wrong please try again later");
            }
        });

    }


    /**
     * Reuses the dlg_logout layout with delete wording, drawn full screen over a transparent
     * background. "No" only dismisses, and setCancelable(true) lets the back key close it the same
     * way.
     */
    public void showCustomLogoutDialoge(int service_id, int position) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView text = dialog.findViewById(R.id.tv_text);
        title.setText("Delete Service!");
        text.setText("Are you sure you want to delete this Service?");
        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete request is fired and the dialog closes at once; the outcome arrives
                // later through call_delete_address_API's callback.
                call_delete_address_API(service_id, position);
                dialog.dismiss();

            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

}

/*
 * Lists the provider's own services as cards showing a title, three fares, and edit and delete
 * icons, backed by a list the host screen supplies through setList. Tapping edit opens
 * ScrUpdateService with the service id. Tapping delete opens a confirmation dialog, and its yes
 * button sends the delete request. A successful reply removes the matching row from the shared
 * list, redraws every row and calls setEmpltyLayout on the host screen, which is the only way the
 * host learns the list has changed.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.MyServices;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrManageMyServices;
import app.renvarix.com.view.ScrUpdateService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyServicesAdapter extends RecyclerView.Adapter<MyServicesAdapter.NotificationViewwHolder> {

    /**
     * Host screen, used as the Context for inflating views, dialogs and toasts, and as the target
     * of setEmpltyLayout after a delete.
     */
    private ScrManageMyServices context;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private ArrayList<MyServices> list = new ArrayList();
    /**
     * Built once per adapter from the shared Retrofit instance and reused for every delete
     * request.
     */
    private ApiInterface apiInterface;

    public MyServicesAdapter(ScrManageMyServices context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so removals in the delete callback
     * also change the caller's list; this call triggers no redraw by itself.
     */
    public void setList(ArrayList<MyServices> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_my_services, parent, false);
        NotificationViewwHolder holder = new NotificationViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, int position) {
        // The item is also stored as each icon's tag below, so the click handlers read the model
        // bound to that view at the moment of the click.
        final MyServices mService = list.get(position);

        holder.tv_title.setText(mService.getTitle());
        holder.tv_base_fare_amount.setText("Base Fare : Rs "+ DecimalConvertor.BuildDecimal(mService.getBase_fare()));
        holder.tv_hourly_fare_amount.setText("Hourly Fare : Rs "+DecimalConvertor.BuildDecimal(mService.getHourly_fare()));
        holder.tv_daily_fare_amount.setText("Daily Fare : Rs "+DecimalConvertor.BuildDecimal(mService.getDaily_fare()));
        // The description text is still filled in, but the view stays hidden.
        holder.tv_description.setVisibility(View.GONE);
        holder.tv_description.setText("Desc: "+mService.getDescription());
        holder.iv_delete.setTag(mService);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyServices mService = (MyServices) v.getTag();
                // Nothing is deleted yet; the request is sent only if the user confirms in the
                // dialog.
                showCustomLogoutDialoge(mService.getServiceId(), position);
            }
        });
        holder.iv_update.setTag(mService);
        holder.iv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyServices mService = (MyServices) v.getTag();
                Intent intent = new Intent(context, ScrUpdateService.class);
                intent.putExtra("ServiceId",mService.getServiceId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_base_fare_amount, tv_hourly_fare_amount, tv_daily_fare_amount;
        TextView tv_description;
        ImageView iv_delete, iv_update;

        public NotificationViewwHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_base_fare_amount = itemView.findViewById(R.id.tv_base_fare_amount);
            tv_hourly_fare_amount = itemView.findViewById(R.id.tv_hourly_fare_amount);
            tv_daily_fare_amount = itemView.findViewById(R.id.tv_daily_fare_amount);
            tv_description = itemView.findViewById(R.id.tv_description);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_update = itemView.findViewById(R.id.iv_update);
        }
    }

    /**
     * Sends the delete request for the given service id asynchronously. The reply body is a JSON
     * string whose boolean "status" chooses between removing the row and toasting the server's
     * "message".
     */
    private void call_delete_address_API(final int user_addr_Id, final int position) {
        apiInterface.deleteMyservice(user_addr_Id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx HTTP reply ends here silently, with no toast and no change to the
                // list.
                if (!response.isSuccessful()) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        if (status) {
                            CustomToast.showToast(context, "Service Deleted");
                            // The row is looked up by service id, as indices may have shifted.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getServiceId() == user_addr_Id) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            // A full redraw is used because the removed index is not tracked; if
                            // no id matched, the list is unchanged and this only rebinds the same
                            // rows.
                            notifyDataSetChanged();
                            // Lets the host screen react to the list having shrunk.
                            context.setEmpltyLayout();
                        } else {
                            CustomToast.showToast(context, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport-level failures, such as having no network, show a generic toast and
                // leave the list unchanged.
                CustomToast.showToast(context, "Something went wrong please try again later");
            }
        });
    }


    /**
     * Reuses the dlg_logout layout with its title and text replaced, so the same yes/no dialog
     * serves as a delete confirmation.
     */
    public void showCustomLogoutDialoge(final int user_addr_Id, final int position) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dlg_logout);

        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        // Stretches the dialog to fill the window, and the fullscreen flag hides the status bar
        // while it is shown.
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        tv_title.setText("Delete Service!");
        tv_text.setText("Are you sure you want to delete this Service?");

        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                call_delete_address_API(user_addr_Id, position);
                // The call is already queued, so dismissing the dialog does not cancel it; the
                // result arrives later in the callback.
                dialog.dismiss();
            }
        });
        // A back press or a tap outside closes the dialog like the no button, without deleting
        // anything.
        dialog.setCancelable(true);
        dialog.show();
    }
}

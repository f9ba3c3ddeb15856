/*
 * Shows wallet transactions as a list, one row per MyWallet entry from the list passed to setList.
 * Each row shows the type title, the point amount with a rupee sign, and a status label with the
 * date. The mode value of each entry chooses both the label and the text colour.
 */
package app.renvarix.com.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.MyWallet;
import app.renvarix.com.view.ScrMyWallet;

import java.util.ArrayList;

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.NotificationViewwHolder> {

    private ScrMyWallet context;
    /**
     * Starts empty so the list shows no rows until setList is called.
     */
    private ArrayList<MyWallet> list=new ArrayList();

    public MyWalletAdapter(ScrMyWallet context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and does not notify the RecyclerView, so nothing redraws
     * from this call alone.
     */
    public void setList(ArrayList<MyWallet> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_my_wallet, parent, false);
        NotificationViewwHolder holder = new NotificationViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, int position) {
        MyWallet mWallet=list.get(position);

        holder.tv_title.setText(mWallet.getType_title());
        holder.tv_amount.setText("\u20b9"+mWallet.getUser_wallet_point());

        String status = null;

        // Mode 0 is Earned in green, 1 is Redeemed in red and 2 is Expired in grey; the same
        // colour is applied to both the title and the amount.
        switch (mWallet.getWallet_mod()) {
            case 0:
                status = "Earned";
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.green));
                holder.tv_amount.setTextColor(context.getResources().getColor(R.color.green));
                break;

            case 1:
                status = "Redeemed";
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_amount.setTextColor(context.getResources().getColor(R.color.red));
                break;

            case 2:
                status = "Expired";
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.grey2));
                holder.tv_amount.setTextColor(context.getResources().getColor(R.color.grey2));
                break;
        }
        // With mode 1 and a date value D, this line reads "Redeemed | D".
        holder.tv_status_and_date.setText(status + " | " + mWallet.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewwHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_amount, tv_status_and_date;

        public NotificationViewwHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status_and_date = itemView.findViewById(R.id.tv_status_and_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}

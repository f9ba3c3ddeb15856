/*
 * Holds the one shared, lazily created list of TransactionHistory rows and a single selected row.
 * Because getList returns the live ArrayList and clearList empties it in place instead of
 * replacing it, anyone holding the list sees later adds and clears.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class TransactionHistoryList {

    private static TransactionHistoryList _instance;

    private ArrayList<TransactionHistory> list = new ArrayList<>();
    private TransactionHistory myWallet;

    private TransactionHistoryList() {
    }

    public static TransactionHistoryList getInstance() {
        if (_instance == null) {
            _instance = new TransactionHistoryList();
        }
        return _instance;
    }

    public void add(TransactionHistory category) {
        list.add(category);
    }

    public ArrayList<TransactionHistory> getList() {
        return list;
    }

    public TransactionHistory getSelectedMyService() {
        return myWallet;
    }

    public void setSelectedMyService(TransactionHistory myWallet) {
        this.myWallet = myWallet;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}

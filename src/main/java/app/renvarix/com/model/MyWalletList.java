/*
 * Holds one shared list of MyWallet entries and one chosen entry, created on the first getInstance
 * call. clearList empties the list but does not reset the chosen entry.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class MyWalletList {
    private ArrayList<MyWallet> list;
    private MyWallet myWallet;

    private static MyWalletList _instance;

    private MyWalletList() {
        this.list = new ArrayList<>();
    }

    public static MyWalletList getInstance() {
        if (null == _instance) {
            _instance = new MyWalletList();
        }
        return _instance;
    }

    public void add(MyWallet myWallet) {
        this.list.add(myWallet);
    }

    /**
     * Returns the live list, so a caller who changes it changes what every other caller sees.
     */
    public ArrayList<MyWallet> getList() {
        return this.list;
    }

    /**
     * Independent of the list: this can return a wallet that is no longer stored after clearList.
     */
    public MyWallet getSelectedMyService() {
        return this.myWallet;
    }

    public void setSelectedMyService(MyWallet myWallet) {
        this.myWallet = myWallet;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }

}

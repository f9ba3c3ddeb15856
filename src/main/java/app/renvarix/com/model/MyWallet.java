/*
 * Immutable holder for one wallet row: the constructor stores the values as given and the getters
 * return them unchanged; nothing is parsed or checked here.
 */
package app.renvarix.com.model;

/**
 * One wallet entry. wallet_mod says how it is shown: 0 earned, 1 redeemed, 2 expired
 * (Constants.W_GREEN, W_RED, W_GREY).
 */
public class MyWallet {
    /**
     * Kept as the server's text, so this class does no rounding or number parsing of the points.
     */
    private String user_wallet_point;
    private String date;
    private int type;
    private String type_title;
    private int wallet_mod;

    public MyWallet(String user_wallet_point, String date, int type, String type_title, int wallet_mod) {
        this.user_wallet_point = user_wallet_point;
        this.date = date;
        this.type = type;
        this.type_title = type_title;
        this.wallet_mod = wallet_mod;
    }

    public String getUser_wallet_point() {
        return user_wallet_point;
    }

    public String getDate() {
        return date;
    }

    public String getType_title() {
        return type_title;
    }

    public int getWallet_mod() {
        return wallet_mod;
    }
}

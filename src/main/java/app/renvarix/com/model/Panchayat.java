/*
 * Plain value pair tying a panchayat's numeric id to its display name, with both fields writable
 * after construction.
 */
package app.renvarix.com.model;

/**
 * The id field is spelt panchayath_id while the name field is panchayat, so getters differ in
 * stem.
 */
public class Panchayat {
    private int panchayath_id;
    private String panchayat;


    public Panchayat(int panchayath_id, String panchayat) {
        this.panchayath_id = panchayath_id;
        this.panchayat = panchayat;
    }

    public int getPanchayath_id() {
        return panchayath_id;
    }

    public void setPanchayath_id(int panchayath_id) {
        this.panchayath_id = panchayath_id;
    }

    public String getPanchayat() {
        return panchayat;
    }

    public void setPanchayat(String panchayat) {
        this.panchayat = panchayat;
    }
}

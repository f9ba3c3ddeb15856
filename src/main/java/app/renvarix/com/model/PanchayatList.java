/*
 * Keeps one shared list of Panchayat entries and one chosen entry, created on the first
 * getInstance call. getPanchayats turns the list into display names with a prompt in front, and
 * getPanchayatID maps a chosen name back to its id.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class PanchayatList {
    private ArrayList<Panchayat> list;
    private Panchayat panchayat;

    private static PanchayatList _instance;

    private PanchayatList() {
        this.list = new ArrayList<>();
    }

    public static PanchayatList getInstance() {
        if (null == _instance) {
            _instance = new PanchayatList();
        }
        return _instance;
    }

    public void add(Panchayat panchayat) {
        this.list.add(panchayat);
    }

    public ArrayList<Panchayat> getList() {
        return this.list;
    }
    /**
     * Builds a new list each call, with the prompt at position 0 and the stored entry at index i
     * at position i+1. For example, two stored panchayats give three strings, and the second
     * panchayat sits at position 2.
     */
    public ArrayList<String> getPanchayats(){
        ArrayList<String> Panchayatlist = new ArrayList<>();
        Panchayatlist.add(0,"Select Work Panchayat");
        for(Panchayat s1 : this.list){
           Panchayatlist.add(s1.getPanchayat());
        }
        return Panchayatlist;
    }


    /**
     * Compares exact names, so passing the prompt string or any unknown name gives -1; the first
     * matching entry's id is returned.
     */
    public int getPanchayatID(String panchayat) {
        for (Panchayat district : this.list) {
            if (district.getPanchayat().equals(panchayat)) {
                return  district.getPanchayath_id();
            }
        }
        return  -1;
    }


    public Panchayat getSelectedPanchayat() {
        return this.panchayat;
    }

    /**
     * Note the lower-case p in this setter's name, which differs from its getter.
     */
    public void setSelectedpanchayat(Panchayat panchayat) {
        this.panchayat = panchayat;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }
}

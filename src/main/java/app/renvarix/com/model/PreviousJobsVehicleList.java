/*
 * Holds one shared list of PreviousJobsVehicle entries and one chosen entry, created on the first
 * getInstance call. getLabourID maps a labour reference back to its id. clearList empties the list
 * without touching the chosen entry.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class PreviousJobsVehicleList {
    private ArrayList<PreviousJobsVehicle> list;
    private PreviousJobsVehicle labour;

    private static PreviousJobsVehicleList _instance;

    private PreviousJobsVehicleList() {
        this.list = new ArrayList<>();
    }

    public static PreviousJobsVehicleList getInstance() {
        if (null == _instance) {
            _instance = new PreviousJobsVehicleList();
        }
        return _instance;
    }

    public void add(PreviousJobsVehicle labour) {
        this.list.add(labour);
    }

    public ArrayList<PreviousJobsVehicle> getList() {
        return this.list;
    }


    /**
     * Returns the labrId of the first entry whose labrReference equals the argument, or -1 when
     * none does. A stored entry with a null reference throws NullPointerException when the loop
     * reaches it.
     */
    public int getLabourID(String labrReference) {
        for (PreviousJobsVehicle previousJobsVehicle : this.list) {
            if (previousJobsVehicle.getLabrReference().equals(labrReference)) {
                return  previousJobsVehicle.getLabrId();
            }
        }
        return  -1;
    }

    /**
     * Despite its name, this returns the PreviousJobsVehicle stored in the labour field.
     */
    public PreviousJobsVehicle getSelectedMyService() {
        return this.labour;
    }

    public void setSelectedMyService(PreviousJobsVehicle labour) {
        this.labour = labour;
    }
    public void clearList()
    {
        if(list.size()>0)
        {
            list.clear();
        }
    }

}

/*
 * Keeps one shared list of DetailsService entries, created on first getInstance, and maps between
 * service name and autoId by scanning it, with one selected entry held apart.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class DetailsServiceList {
    private static DetailsServiceList _instance;
    private DetailsService DetailsService;

    private DetailsServiceList() {

    }

    public static DetailsServiceList getInstance() {
        if (_instance == null) {
            _instance = new DetailsServiceList();
        }
        return _instance;
    }

    private ArrayList<DetailsService> list = new ArrayList<>();

    public void add(DetailsService s) {
        list.add(s);
    }

    public ArrayList<DetailsService> getList() {
        return list;
    }

    /**
     * The first name match wins and its autoId is returned; -1 when no service_name equals name.
     */
    public int getDetailsServiceId(String name) {
        for (DetailsService s : list) {
            if (s.getService_name().equals(name)) {
                return s.getAutoId();
            }
        }
        return -1;
    }

    /**
     * Runs to the end of the list, so when two entries share autoId the later name is returned;
     * null on no match or an empty list.
     */
    public String getDetailsServiceName(int serviceId) {
        String s = null;
        for (DetailsService categories : list) {
            if (categories.getAutoId() == serviceId) {
                s = categories.getService_name();
            }
        }
        return s;
    }

    public DetailsService getSelectedDetailsService() {
        return this.DetailsService;
    }

    public void setSelectedDetailsService(DetailsService DetailsService) {
        this.DetailsService = DetailsService;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}

/*
 * Pairs a numeric autoId with a service_name string; both are set by the constructor and can be
 * replaced through setters, and DetailsServiceList looks entries up by either value.
 */
package app.renvarix.com.model;

public class DetailsService {
    private int autoId;
    private String service_name;

    public DetailsService(int autoId, String service_name) {
        this.autoId = autoId;
        this.service_name = service_name;
    }

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}

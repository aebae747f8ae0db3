/*
 * Decides whether tracing is permitted for the current application, using the permit.properties
 * map loaded once when the singleton is built.
 */
package qunar.tc.qtracer;

import java.util.Map;

import qunar.tc.qconfig.client.Feature;
import qunar.tc.qconfig.client.MapConfig;

public class Filter {

    public static final Filter INSTANCE = new Filter();

    private Filter() {
        permits = MapConfig.get("QTrace", Constants.QCONFIG_PERMIT_CONFIG_FILE_NAME, Feature.DEFAULT).asMap();
    }

    public static Filter getInstance() {
        return INSTANCE;
    }

    private Map<String, String> permits = null;

    public boolean hasPermit() {
    	boolean totalSwitch = Util.getBoolean(permits.get(Constants.QCONFIG_PERMIT_SWITCH), true);
        return check(totalSwitch);
    }

    /**
     * An off global switch always wins; otherwise the app's own entry decides, defaulting to true,
     * so switch=true with no app entry gives true.
     */
    private boolean check(boolean totalSwitch) {
        if (!totalSwitch) {
            return false;
        }

        String appName = Util.getAppName();
        return Util.getBoolean(permits.get(appName), totalSwitch);
    }

}

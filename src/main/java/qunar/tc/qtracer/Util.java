package qunar.tc.qtracer;

public class Util {

    private Util() {
    }

    /**
     * Reads value as a boolean, or gives defaultValue when value is null.
     */
    public static boolean getBoolean(String value, boolean defaultValue) {
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * This application's name, from the system property Constants.QTRACE_APPLICATION; null when unset.
     */
    public static String getAppName() {
        return System.getProperty(Constants.QTRACE_APPLICATION);
    }
}

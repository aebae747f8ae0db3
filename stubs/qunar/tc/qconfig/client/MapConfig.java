// Stand-in for the config server's client, which cannot be had here: the file is read from the
// classpath in place of the server's copy.
package qunar.tc.qconfig.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A properties file's entries. An absent file gives an empty config.
 */
public class MapConfig {

    private final Map<String, String> entries = new HashMap<>();

    private MapConfig() {
    }

    public static MapConfig get(String group, String fileName, Feature feature) {
        MapConfig config = new MapConfig();
        try (InputStream input = MapConfig.class.getClassLoader().getResourceAsStream(fileName)) {
            if (input != null) {
                Properties properties = new Properties();
                properties.load(input);
                for (String name : properties.stringPropertyNames()) {
                    config.entries.put(name, properties.getProperty(name));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    /**
     * A HashMap, so a lookup of a null key answers null.
     */
    public Map<String, String> asMap() {
        return entries;
    }
}

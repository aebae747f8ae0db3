// Stand-in for the config server's client, which cannot be had here: only the option Filter uses.
package qunar.tc.qconfig.client;

/**
 * Options for loading a config file.
 */
public enum Feature {
    DEFAULT
}

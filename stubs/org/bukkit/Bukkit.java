// Stand-in of the Bukkit API (not served by any registry here): only what the plugin calls.
package org.bukkit;

public final class Bukkit {
    static Server server;

    private Bukkit() {}

    public static Server getServer() {
        return server;
    }
}

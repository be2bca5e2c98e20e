// Stand-in of the Bukkit API (not served by any registry here): only what the plugin calls.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}

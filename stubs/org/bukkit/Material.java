// Stand-in of the Bukkit API (not served by any registry here): only the materials used here.
package org.bukkit;

public enum Material {
    AIR, DIAMOND
}

// Stand-in of the Bukkit API (not served by any registry here): only what the plugin calls.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

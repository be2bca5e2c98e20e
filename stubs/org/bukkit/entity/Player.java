// Stand-in of the Bukkit API (not served by any registry here): the one online player of the
// stand-in server, whose messages are printed with its name before them.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final Map<String, Boolean> permissions = new HashMap<>();
    /**
     * Starts as op, so every unset node passes until "deop"; a real Bukkit player is not op unless
     * made so.
     */
    private boolean op = true;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private double health = 20.0D;
    private int foodLevel = 20;
    private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        // Prints with "[name] " before the text so tests can tell player output from console
        // output; Bukkit shows the message in chat without that.
        out.println("[" + name + "] " + message);
    }

    /** A node set on the player decides; otherwise an op has it and a non-op doesn't. */
    @Override
    public boolean hasPermission(String name) {
        return permissions.getOrDefault(name.toLowerCase(), op);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(), value);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // The upper bound is fixed at 20, whereas Bukkit checks against the player's maximum
        // health.
        if (health < 0 || health > 20.0D) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0");
        }
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}

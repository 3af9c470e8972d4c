/*
 * Plugin entry point that prepares config.yml on enable and then wires up the command dispatchers.
 * onEnable copies defaults, writes the placeholder header and saves, registers the Events
 * listener, and finally loads conditional rules into the CustomExecution built in the constructor.
 */
package com.norvenix.advancedabilities.commandevents.main;

import com.norvenix.advancedabilities.commandevents.utils.CustomExecution;
import com.norvenix.advancedabilities.commandevents.utils.Events;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class MainClass extends JavaPlugin {

    private final CustomExecution exc;

    public MainClass(){
        exc = new CustomExecution();
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        getConfig().options().copyDefaults(true);
        getConfig().options().header("===========================\n" +
                "Placeholders: %level%, %ability%, %player_name%, %class_name%'\n===========================");
        saveConfig();
        Bukkit.getPluginManager().registerEvents(new Events(this), this);
        // Runs after saveConfig, so the rule loader reads the config with its defaults already
        // copied in.
        exc.start(this);
    }

    @Override
    public void onDisable() {
    }

    public final CustomExecution getExc(){
        return exc;
    }

}

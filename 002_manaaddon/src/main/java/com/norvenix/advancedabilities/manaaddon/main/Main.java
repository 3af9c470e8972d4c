/*
 * Loads two material-to-mana tables from the plugin config on enable, then registers the listener
 * that reads them. Each entry such as STONE=5 maps the Material before '=' to the integer after
 * it, and entries without '=' are skipped.
 */
package com.norvenix.advancedabilities.manaaddon.main;

import com.norvenix.advancedabilities.manaaddon.utils.event;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    /**
     * Used by the block-break handler, keyed by the broken block's type.
     */
    public final Map<Material, Integer> right_click = new HashMap<>();
    public final Map<Material, Integer> eat = new HashMap<>();
    
    @Override
    public void onEnable()
    {
        getConfig().options().header("======================\nUse 'MATERIAL_NAME=MANA'\n======================");
        getConfig().options().copyDefaults(true);
        saveConfig();
        
        for(String items : getConfig().getStringList("right_click"))
            if (items.contains("="))
            {
                // An unknown material or a non-numeric amount throws here and aborts enabling; a
                // repeated material keeps its last amount.
                this.right_click.put(Material.valueOf(items.split("=")[0]), Integer.valueOf(items.split("=")[1]));
            }
        for(String items : getConfig().getStringList("eat"))
            if (items.contains("="))
            {
                this.eat.put(Material.valueOf(items.split("=")[0]), Integer.valueOf(items.split("=")[1]));
            }
        
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "=================================================");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "AdvancedAbilities Mana Addon loaded...");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "=================================================");
        // Registered only after both maps are filled.
        Bukkit.getPluginManager().registerEvents(new event(this), this);
    }
}

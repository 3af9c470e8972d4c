package com.norvenix.advancedabilities.commandevents.utils;

import be.anybody.api.advancedabilities.ability.stats.PlayerStats;

import com.norvenix.advancedabilities.commandevents.main.MainClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Holds the execute_condition entries from config.yml and runs the commands of those entries that
 * match a fired event.
 */
public final class CustomExecution {

    private final Map<String, Data> datas = new HashMap<>();

    /**
     * If the execute_condition section is missing, no entries are loaded and customExecution never
     * runs anything. Calling this again replaces entries that have the same key.
     */
    public final void start(MainClass mainClass){
        if(mainClass.getConfig().getConfigurationSection("execute_condition") != null) {
            for (String each : mainClass.getConfig().getConfigurationSection("execute_condition").getKeys(false)) {
                try {
                    // A missing ability_id or class_name is stored as "". compare treats "" as
                    // "any", so leaving the filter out means no filter.
                    String ability_id ="";
                    if(mainClass.getConfig().get("execute_condition."+each+".ability_id") != null) {
                        ability_id = mainClass.getConfig().getString("execute_condition." + each + ".ability_id");
                    }
                    String class_name = "";
                    if(mainClass.getConfig().get("execute_condition."+each+".class_name") != null) {
                        class_name = mainClass.getConfig().getString("execute_condition." + each + ".class_name");
                    }
                    datas.put(each, new Data(mainClass.getConfig().getString("execute_condition."+each+".event_name"),
                            class_name, ability_id, new ArrayList<>(mainClass.getConfig()
                            .getStringList("execute_condition."+each+".commands"))));
                } catch (Exception e) {
                    // A bad entry is reported and skipped. The other entries still load.
                    new Exception("Error reading: '"+each+"' (config.yml).").printStackTrace();
                }
            }
        }
    }

    /**
     * This runs the commands of every entry whose event name matches exactly and whose ability and
     * class filters accept the given values. A null ability id counts as "". Entries are visited in
     * HashMap order, not config order.
     */
    final void customExecution(String event_name, String class_name, String ability_id, Player player){
        ability_id = ability_id == null ? "" : ability_id;
        for(String t : datas.keySet()){
            if(event_name.equals(datas.get(t).event_name) &&
                    compare(ability_id, datas.get(t).ability_id) &&
                    compare(class_name, datas.get(t).class_name)){
                for(String cmd : datas.get(t).commands) {
                    // %level% becomes "0" for a NONE or empty ability id, so PlayerStats is only
                    // asked about a real ability.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                            .replace("%level%", !ability_id.equalsIgnoreCase("NONE") && !ability_id.equalsIgnoreCase("") ?
                                    String.valueOf(PlayerStats.getLevel(player, ability_id)) : "0")
                            .replace("%ability%", ability_id)
                            .replace("%class_name%", class_name)
                            .replace("%player_name%", player.getName()));
                }
            }
        }
    }

    // An entry's "NONE" or "" means "any"; a "NONE" passed in by the code matches only those
    private boolean compare(String fromCode, String fromMem){
        // Example: fromCode "NONE" with fromMem "fire" gives false. fromCode "fire" with fromMem
        // "" gives true. An entry's wildcard matches any value.
        return fromMem.equals("NONE") || fromMem.equals("") || fromCode.equals(fromMem);
    }

}

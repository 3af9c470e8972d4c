/*
 * Turns AdvancedAbilities events into console commands. Each handler first runs the command list
 * stored under a fixed top-level config key, replacing placeholders. It then passes that same key
 * to CustomExecution.customExecution, so the conditional execute_condition entries run after the
 * plain list. "NONE" fills whichever filter the event cannot supply: the class for ability events
 * and the ability for class events. The config is read again on every event, since nothing is
 * cached here.
 */
package com.norvenix.advancedabilities.commandevents.utils;

import be.anybody.api.advancedabilities.ability.event.AbilityCallEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityDisableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityEnableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityLevelPurchaseEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityRpgLevelUpEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityUseEvent;
import be.anybody.api.advancedabilities.ability.stats.PlayerStats;
import be.anybody.api.advancedabilities.classes.events.SelectClassEvent;

import com.norvenix.advancedabilities.commandevents.main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public final class Events implements Listener {

    private final MainClass mainClass;

    /**
     * Keeps the plugin so each handler can read the current config and reach the shared
     * CustomExecution.
     */
    public Events(MainClass mainClass) {
        this.mainClass = mainClass;
    }

    /**
     * LOWEST makes Bukkit call this before listeners registered at higher priorities for the same
     * event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityUseEvent event){
        // Bukkit's getStringList returns an empty list for a missing key, so an absent key
        // dispatches nothing.
        for(String cmd : mainClass.getConfig().getStringList("abilityUseEvent")) {
            // Example: "give %player_name% diamond %level%" with player Steve at level 3 becomes
            // "give Steve diamond 3". %class_name% is not replaced here and stays literal.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", String.valueOf(event.getLevel()))
                    .replace("%ability%", event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        // Passing "NONE" as the class means only entries whose class_name is "NONE" or empty
        // match. A null ability id becomes "" inside customExecution.
        mainClass.getExc().customExecution("abilityUseEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityCallEvent event){
        for(String cmd : mainClass.getConfig().getStringList("abilityCallEvent")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", String.valueOf(event.getLevel()))
                    .replace("%ability%", event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        mainClass.getExc().customExecution("abilityCallEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityEnableEvent event){
        for(String cmd : mainClass.getConfig().getStringList("abilityEnableEvent")) {
            // The level is looked up through PlayerStats rather than taken from the event. A null
            // ability id yields empty text for both %level% and %ability% instead of calling the
            // lookup.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", event.getAbilityId() == null ? "" :
                            String.valueOf(PlayerStats.getLevel(event.getPlayer(), event.getAbilityId())))
                    .replace("%ability%", event.getAbilityId() == null ? "" : event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        // With a null ability id, customExecution substitutes "0" for %level%, whereas the plain
        // list above substitutes "".
        mainClass.getExc().customExecution("abilityEnableEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityDisableEvent event){
        for(String cmd : mainClass.getConfig().getStringList("abilityDisableEvent")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", event.getAbilityId() == null ? "" :
                            String.valueOf(PlayerStats.getLevel(event.getPlayer(), event.getAbilityId())))
                    .replace("%ability%", event.getAbilityId() == null ? "" : event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        mainClass.getExc().customExecution("abilityDisableEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityRpgLevelUpEvent event){
        for(String cmd : mainClass.getConfig().getStringList("abilityRpgLevelUpEvent")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", event.getAbilityId() == null ? "" :
                            String.valueOf(PlayerStats.getLevel(event.getPlayer(), event.getAbilityId())))
                    .replace("%ability%", event.getAbilityId() == null ? "" : event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        mainClass.getExc().customExecution("abilityRpgLevelUpEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void event(AbilityLevelPurchaseEvent event){
        // The key's word order differs from the event class name, and both this list and
        // execute_condition event_name values must use "abilityPurchaseLevelEvent" exactly.
        for(String cmd : mainClass.getConfig().getStringList("abilityPurchaseLevelEvent")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                    .replace("%level%", event.getAbilityId() == null ? "" :
                            String.valueOf(PlayerStats.getLevel(event.getPlayer(), event.getAbilityId())))
                    .replace("%ability%", event.getAbilityId() == null ? "" : event.getAbilityId())
                    .replace("%player_name%", event.getPlayer().getName()));
        }
        mainClass.getExc().customExecution("abilityPurchaseLevelEvent", "NONE"
                , event.getAbilityId(), event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void event(SelectClassEvent event){
        // Deselect commands run only when there was a previous class and it differs from the new
        // one. Example: old "Mage", new "Mage" runs only the select commands. The deselect
        // commands run before the select commands.
        if(event.getOldClassName() != null && !event.getOldClassName().equals(event.getClassName())) {
            for (String cmd : mainClass.getConfig().getStringList("deselectClassEvent")) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                        .replace("%level%", "0")
                        .replace("%ability%", "")
                        .replace("%player_name%", event.getPlayer().getName())
                        .replace("%class_name%", event.getOldClassName()));
            }
            // Passing "NONE" as the ability gives "0" for %level% and "NONE" for %ability% in
            // conditional commands, while the plain list above inserts "".
            mainClass.getExc().customExecution("deselectClassEvent", event.getOldClassName()
                    , "NONE", event.getPlayer());
        }
        // A null new class skips the select commands entirely, even when the deselect commands
        // ran.
        if(event.getClassName() != null) {
            for (String cmd : mainClass.getConfig().getStringList("selectClassEvent")) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd
                        .replace("%level%", "0")
                        .replace("%ability%", "")
                        .replace("%player_name%", event.getPlayer().getName())
                        .replace("%class_name%", event.getClassName()));
            }
            mainClass.getExc().customExecution("selectClassEvent", event.getClassName()
                    , "NONE", event.getPlayer());
        }
    }

}

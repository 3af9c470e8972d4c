/*
 * Awards mana when a player breaks a block or consumes an item whose type is in the matching table
 * held by Main, then shows the player's mana. Cancelled events are ignored.
 */
package com.norvenix.advancedabilities.manaaddon.utils;

import be.anybody.api.advancedabilities.mana.Mana;

import com.norvenix.advancedabilities.manaaddon.main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public final class event implements Listener
{
    
    private final Main main;
    
    public event(Main main)
    {
        this.main = main;
    }
    
    @EventHandler(ignoreCancelled = true)
    public void event(BlockBreakEvent e)
    {
        // Keys are unique, so at most one entry matches and mana is added once per broken block.
        for(Material m : main.right_click.keySet())
        {
            if (e.getBlock().getType() == m)
            {
                Mana.addMana(e.getPlayer(), main.right_click.get(m));
                Mana.showMana(e.getPlayer());
            }
        }
    }
    @EventHandler(ignoreCancelled = true)
    public void event(PlayerItemConsumeEvent e)
    {
        if(e.getItem() == null)return;
        // Uses the eat table, and only the item's type decides the amount.
        for(Material m : main.eat.keySet())
        {
            if (e.getItem().getType() == m)
            {
                Mana.addMana(e.getPlayer(), main.eat.get(m));
                Mana.showMana(e.getPlayer());
            }
        }
    }
    
}

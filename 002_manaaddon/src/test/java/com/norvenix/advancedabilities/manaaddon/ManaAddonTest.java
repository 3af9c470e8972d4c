/*
 * Checks a plug-in, loaded from target/classes, that gives mana for breaking blocks listed under
 * right_click and for eating items listed under eat, each entry written as MATERIAL=MANA. Each
 * test writes its own config.yml and enables the plug-in through enable(). shown() fires one event
 * and returns what was printed, where a player message reads '[to NAME] Mana: N'. Mana totals live
 * in a static map keyed by player, so each test uses its own player name to start from zero.
 */
package com.norvenix.advancedabilities.manaaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ManaAddonTest {

    /**
     * JavaPlugin.load places the data folder beside target/classes under the plug-in name, so this
     * is the file the plug-in reads.
     */
    private static final File CONFIG = new File("target/ManaAddon/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private final Player alex = new Player("Alex");

    /**
     * Returns the result instead of asserting it, so a failed enable can be checked; the buffer is
     * cleared after redirecting so that out holds only this enable's messages.
     */
    private boolean enable(String config) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.writeString(CONFIG.toPath(), config);
        System.setOut(new PrintStream(out, true));
        out.reset();
        return Bukkit.getPluginManager().enablePlugin(JavaPlugin.load(new File("target/classes")));
    }

    @AfterEach
    void disable() {
        // Drops every listener, so a plug-in enabled in one test does not still answer events in
        // the next.
        Bukkit.getPluginManager().disablePlugins();
        System.setOut(console);
    }

    /**
     * Trimmed, so an event that prints nothing gives an empty string.
     */
    private String shown(Event event) {
        out.reset();
        Bukkit.getPluginManager().callEvent(event);
        return out.toString().trim();
    }

    @Test
    void enableReadsBothListsAndFailsOnAnUnknownMaterial() throws Exception {
        // NO_SUCH_FOOD is no Material, so enable fails and the server prints its error line.
        assertFalse(enable("right_click: [STONE=5]\neat: [NO_SUCH_FOOD=1]\n"));
        assertTrue(out.toString().contains("[Server] Error enabling ManaAddon"), out.toString());
        // After the failed enable, no mana is shown for a listed block.
        assertEquals("", shown(new BlockBreakEvent(new Block(Material.STONE), alex)));

        // A bare DIRT without '=MANA' still lets enable succeed.
        assertTrue(enable("right_click: [DIRT, STONE=5]\n"));
        assertTrue(out.toString().contains("Mana Addon loaded"), out.toString());
        String saved = Files.readString(CONFIG.toPath());
        // This config set only right_click, so APPLE=2 comes from the defaults the plug-in saved
        // along with its header.
        assertTrue(saved.startsWith("# ======================\n# Use 'MATERIAL_NAME=MANA'") && saved.contains("APPLE=2"));
        assertEquals("[to Alex] Mana: 5", shown(new BlockBreakEvent(new Block(Material.STONE), alex)));
    }

    @Test
    void breakingAListedBlockAddsItsMana() throws Exception {
        assertTrue(enable("right_click: [STONE=5]\n"));
        Player bob = new Player("Bob");
        BlockBreakEvent cancelled = new BlockBreakEvent(new Block(Material.STONE), bob);
        cancelled.setCancelled(true);
        // Cancelled and unlisted breaks add nothing, so Bob's first counted break shows 5 and not
        // more.
        assertEquals("", shown(cancelled));
        assertEquals("", shown(new BlockBreakEvent(new Block(Material.COAL_ORE), bob)));
        assertEquals("[to Bob] Mana: 5", shown(new BlockBreakEvent(new Block(Material.STONE), bob)));
    }

    @Test
    void eatingAListedItemAddsItsMana() throws Exception {
        assertTrue(enable("eat: [BREAD=3]\n"));
        Player cat = new Player("Cat");
        // A null item prints nothing; a handler that threw would print a '[Server] Could not pass'
        // line instead.
        assertEquals("", shown(new PlayerItemConsumeEvent(cat, null)));
        assertEquals("[to Cat] Mana: 3", shown(new PlayerItemConsumeEvent(cat, new ItemStack(Material.BREAD))));
    }
}

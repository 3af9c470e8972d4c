/*
 * Checks a plug-in, loaded from target/classes, that turns ability and class events into console
 * commands read from its config.yml. Before each test a config with one command list per event key
 * and four execute_condition entries is written, System.out is pointed at a buffer, and the
 * plug-in is enabled. After each test every plug-in is disabled and the console is restored.
 * Bukkit.dispatchCommand prints each command it is given, so dispatched() can fire one event and
 * read back the commands it caused, in order.
 */
package com.norvenix.advancedabilities.commandevents;

import static org.junit.jupiter.api.Assertions.*;

import be.anybody.api.advancedabilities.ability.event.AbilityCallEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityLevelPurchaseEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityUseEvent;
import be.anybody.api.advancedabilities.ability.stats.PlayerStats;
import be.anybody.api.advancedabilities.classes.events.SelectClassEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class CommandEventsTest {

    /**
     * JavaPlugin.load puts the data folder beside the loaded folder under the plug-in name:
     * target/classes gives target, plus CommandEvents, so this is the file the plug-in named
     * CommandEvents reads.
     */
    private static final File CONFIG = new File("target/CommandEvents/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Taken when the test instance is built, before enable() swaps System.out, so disable() can
     * put the real console back.
     */
    private final PrintStream console = System.out;
    /**
     * Player is a record, so any Player named Steve equals this one and shares its PlayerStats
     * entries.
     */
    private final Player steve = new Player("Steve");

    @BeforeEach
    void enable() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // The four conditions differ by one filter each: any matches every ability use, fire also
        // needs ability fire, mage needs class mage, and picked needs a mage selection.
        Files.writeString(CONFIG.toPath(), "abilityUseEvent: ['use %ability% %level% %player_name% %class_name%']\n"
                + "abilityPurchaseLevelEvent: ['bought %ability% %level%']\n"
                + "selectClassEvent: ['select %class_name% %player_name%']\n"
                + "deselectClassEvent: ['deselect %class_name%']\n"
                + "execute_condition:\n"
                + "  any: {event_name: abilityUseEvent, commands: ['any %ability%']}\n"
                + "  fire: {event_name: abilityUseEvent, ability_id: fire, commands: [fire]}\n"
                + "  mage: {event_name: abilityUseEvent, class_name: mage, commands: [mage]}\n"
                + "  picked: {event_name: selectClassEvent, class_name: mage, commands: ['picked %class_name%']}\n");
        // Redirected before enabling so that anything the plug-in prints, commands included, lands
        // in the buffer; autoflush keeps the buffer current.
        System.setOut(new PrintStream(out, true));
        // enablePlugin answers false when onEnable throws, which fails the setup here.
        assertTrue(Bukkit.getPluginManager().enablePlugin(JavaPlugin.load(new File("target/classes"))));
    }

    @AfterEach
    void disable() {
        // The plug-in manager is one static object; without dropping its listeners the next test's
        // enable would add a second listener, and every command would appear twice.
        Bukkit.getPluginManager().disablePlugins();
        System.setOut(console);
    }

    /**
     * Clears earlier output, fires the event synchronously and strips the prefix; lines without
     * it, such as player messages or a '[Server] Could not pass' line, stay whole and so fail any
     * comparison.
     */
    private List<String> dispatched(Event event) {
        out.reset();
        Bukkit.getPluginManager().callEvent(event);
        return out.toString().lines().map(line -> line.replace("[dispatched] ", "")).toList();
    }

    @Test
    void enableWritesHeaderAndDefaultsAndKeepsUserEntries() throws Exception {
        String saved = Files.readString(CONFIG.toPath());
        // The written file had no header, so this proves that enable saved the config again with
        // its own header.
        assertTrue(saved.startsWith("# ===========================\n# Placeholders: %level%"), saved);
        Map<String, Object> config = new Yaml().load(saved);
        // Only four event keys were written, so the other keys must come from the plug-in's
        // defaults.
        assertTrue(config.keySet().containsAll(List.of("abilityUseEvent", "abilityCallEvent", "abilityEnableEvent",
                "abilityDisableEvent", "abilityRpgLevelUpEvent", "abilityPurchaseLevelEvent", "selectClassEvent",
                "deselectClassEvent", "execute_condition")), saved);
        // Still exactly four conditions: the user's entries survive the rewrite and none are added
        // beside them.
        assertEquals(4, ((Map<?, ?>) config.get("execute_condition")).size());
    }

    @Test
    void abilityEventsRunTheirKeysCommands() {
        // %class_name% stays literal for an ability event; of the conditions only any matches ice,
        // and its command follows the key's own.
        assertEquals(List.of("use ice 3 Steve %class_name%", "any ice"), dispatched(new AbilityUseEvent(steve, "ice", 3)));
        PlayerStats.setLevel(steve, "ice", 4);
        // AbilityLevelPurchaseEvent carries no level, so %level% must come from PlayerStats, here
        // the 4 set just above.
        assertEquals(List.of("bought ice 4"), dispatched(new AbilityLevelPurchaseEvent(steve, "ice")));
        // A null ability id fills both %ability% and %level% with empty text, leaving two spaces
        // after bought.
        assertEquals(List.of("bought  "), dispatched(new AbilityLevelPurchaseEvent(steve, null)));
    }

    @Test
    void selectingAClassDeselectsADifferentOldClassFirst() {
        // rogue differs from mage, so its deselect command runs first, then the select key's
        // command, then picked, whose class mage matches.
        assertEquals(List.of("deselect rogue", "select mage Steve", "picked mage"),
                dispatched(new SelectClassEvent(steve, "mage", "rogue")));
        assertEquals(List.of("select mage Steve", "picked mage"), dispatched(new SelectClassEvent(steve, "mage", "mage")));
    }

    @Test
    void conditionsFilterByEventAbilityAndClass() {
        // Set.copyOf ignores order; fire matches the any and fire conditions, while mage does not
        // match this ability use.
        assertEquals(Set.of("use fire 1 Steve %class_name%", "any fire", "fire"),
                Set.copyOf(dispatched(new AbilityUseEvent(steve, "fire", 1))));
        // No condition names abilityCallEvent, and the key's list added on enable gives no command
        // for it.
        assertEquals(List.of(), dispatched(new AbilityCallEvent(steve, "fire", 1)));
        // A null old class means no deselect, and picked is skipped because rogue is not mage.
        assertEquals(List.of("select rogue Steve"), dispatched(new SelectClassEvent(steve, "rogue", null)));
    }
}

// Example server, a plain stand-in for a Minecraft server: it enables every jar in plugins/, then
// turns each typed line into the event a player would cause.
package server;

import be.anybody.api.advancedabilities.ability.event.AbilityCallEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityDisableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityEnableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityLevelPurchaseEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityRpgLevelUpEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityUseEvent;
import be.anybody.api.advancedabilities.ability.stats.PlayerStats;
import be.anybody.api.advancedabilities.classes.events.SelectClassEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class ExampleServer {

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            Bukkit.getPluginManager().enablePlugin(JavaPlugin.load(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each typed line becomes an event here, whereas a Minecraft server's console runs a typed
        // line as a command.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                Bukkit.getPluginManager().callEvent(event(line.trim().split("\\s+")));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Usage: use|call|enable|disable|levelup|purchase PLAYER ABILITY [LEVEL],"
                        + " select PLAYER CLASS [OLD_CLASS], break|eat PLAYER MATERIAL");
            }
        }
        Bukkit.getPluginManager().disablePlugins();
    }

    private static Event event(String[] words) {
        Player player = new Player(words[1]);
        return switch (words[0]) {
            case "select" -> new SelectClassEvent(player, words[2], words.length > 3 ? words[3] : null);
            case "break" -> new BlockBreakEvent(new Block(Material.valueOf(words[2])), player);
            case "eat" -> new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(words[2])));
            case "use" -> new AbilityUseEvent(player, ability(player, words), PlayerStats.getLevel(player, words[2]));
            case "call" -> new AbilityCallEvent(player, ability(player, words), PlayerStats.getLevel(player, words[2]));
            case "enable" -> new AbilityEnableEvent(player, ability(player, words));
            case "disable" -> new AbilityDisableEvent(player, ability(player, words));
            case "levelup" -> new AbilityRpgLevelUpEvent(player, ability(player, words));
            case "purchase" -> new AbilityLevelPurchaseEvent(player, ability(player, words));
            default -> throw new IllegalArgumentException(words[0]);
        };
    }

    /** Stores a given level in PlayerStats first, and answers the ability id. */
    private static String ability(Player player, String[] words) {
        if (words.length > 3) {
            PlayerStats.setLevel(player, words[2], Integer.parseInt(words[3]));
        }
        return words[2];
    }
}

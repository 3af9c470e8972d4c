// Abilities API replacement: each player's mana total.
package be.anybody.api.advancedabilities.mana;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public final class Mana {

    private static final Map<Player, Integer> totals = new HashMap<>();

    public static void addMana(Player player, int amount) {
        totals.merge(player, amount, Integer::sum);
    }

    public static void showMana(Player player) {
        player.sendMessage("Mana: " + totals.getOrDefault(player, 0));
    }
}

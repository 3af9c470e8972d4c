// Abilities API replacement: each player's level in each ability.
package be.anybody.api.advancedabilities.ability.stats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public final class PlayerStats {

    private static final Map<List<Object>, Integer> levels = new HashMap<>();

    /** 0 where no level was set. */
    public static int getLevel(Player player, String abilityId) {
        return levels.getOrDefault(List.of(player, abilityId), 0);
    }

    public static void setLevel(Player player, String abilityId, int level) {
        levels.put(List.of(player, abilityId), level);
    }
}

// Abilities API replacement: a player's ability was called at a level.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

public class AbilityCallEvent extends AbilityEvent {

    private final int level;

    public AbilityCallEvent(Player player, String abilityId, int level) {
        super(player, abilityId);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}

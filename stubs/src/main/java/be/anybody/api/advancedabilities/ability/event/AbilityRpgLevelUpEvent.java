// Abilities API replacement: a player's ability was levelled up.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

public class AbilityRpgLevelUpEvent extends AbilityEvent {

    public AbilityRpgLevelUpEvent(Player player, String abilityId) {
        super(player, abilityId);
    }
}

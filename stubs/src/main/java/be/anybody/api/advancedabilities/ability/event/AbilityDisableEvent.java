// Abilities API replacement: a player's ability was disabled.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

public class AbilityDisableEvent extends AbilityEvent {

    public AbilityDisableEvent(Player player, String abilityId) {
        super(player, abilityId);
    }
}

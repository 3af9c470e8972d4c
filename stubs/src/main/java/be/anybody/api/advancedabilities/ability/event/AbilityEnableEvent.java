// Abilities API replacement: a player's ability was enabled.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

public class AbilityEnableEvent extends AbilityEvent {

    public AbilityEnableEvent(Player player, String abilityId) {
        super(player, abilityId);
    }
}

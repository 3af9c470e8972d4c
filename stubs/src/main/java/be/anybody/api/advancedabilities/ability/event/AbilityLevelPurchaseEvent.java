// Abilities API replacement: a player's ability was bought a level.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

public class AbilityLevelPurchaseEvent extends AbilityEvent {

    public AbilityLevelPurchaseEvent(Player player, String abilityId) {
        super(player, abilityId);
    }
}

// Abilities API replacement: what each ability event carries.
package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class AbilityEvent extends Event {

    private final Player player;
    private final String abilityId;

    protected AbilityEvent(Player player, String abilityId) {
        this.player = player;
        this.abilityId = abilityId;
    }

    public Player getPlayer() {
        return player;
    }

    public String getAbilityId() {
        return abilityId;
    }
}

// Abilities API replacement: a player picked a class; either name may be null.
package be.anybody.api.advancedabilities.classes.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SelectClassEvent extends Event {

    private final Player player;
    private final String className;
    private final String oldClassName;

    public SelectClassEvent(Player player, String className, String oldClassName) {
        this.player = player;
        this.className = className;
        this.oldClassName = oldClassName;
    }

    public Player getPlayer() {
        return player;
    }

    public String getClassName() {
        return className;
    }

    public String getOldClassName() {
        return oldClassName;
    }
}

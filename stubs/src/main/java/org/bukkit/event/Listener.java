// Stand-in for the server's listener type: its @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}

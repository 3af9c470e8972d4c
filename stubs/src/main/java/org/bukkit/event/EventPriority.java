// Stand-in for the server's handler priorities, called lowest first.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Bukkit also has LOW, HIGH, HIGHEST and MONITOR.
     */
    LOWEST, NORMAL
}

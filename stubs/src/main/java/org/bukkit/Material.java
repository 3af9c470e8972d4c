// Stand-in for the server's materials: a handful of real names, valueOf of any other throws.
package org.bukkit;

public enum Material {
    STONE, DIRT, COAL_ORE, APPLE, BREAD, COOKED_BEEF
}

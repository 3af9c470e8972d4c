// Stand-in for an item on the server: only its material.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType) {
}

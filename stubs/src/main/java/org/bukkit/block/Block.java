// Stand-in for a block in the server's world: only its material.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material getType) {
}

// Stand-in for the server's chat colours: this console shows no colours.
package org.bukkit;

public enum ChatColor {
    AQUA;

    @Override
    public String toString() {
        // Bukkit gives the colour code here.
        return "";
    }
}

// Stand-in for the Minecraft server's static entry point: a plain stand-in, not the server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    /** This stand-in has no commands of its own: it prints the line it was asked to run. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[dispatched] " + commandLine);
        // Bukkit returns false for an unknown command.
        return true;
    }
}

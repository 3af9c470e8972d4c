// Stand-in for the server's plug-in base class and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private String name;
    private FileConfiguration config;

    /**
     * Reads name and main from the plugin.yml in the jar (or classes folder), through a class
     * loader of its own, and creates the main class. Its data folder is {@code <name>} beside it.
     */
    public static JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<Object, Object> description = FileConfiguration.read(loader.findResource("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        File dataFolder = new File(jar.getAbsoluteFile().getParentFile(), plugin.name);
        plugin.config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.findResource("config.yml"));
        return plugin;
    }

    public String getName() {
        return name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * A failed write throws here; Bukkit's saveConfig logs the error and returns.
     */
    public void saveConfig() {
        config.save();
    }
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    public record Configuration(Map<String, Object> values) {
        public String getString(String path) { return (String) values.get(path); }
        public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
        public String getVersion() { return getString("version"); }
    }

    private final Configuration description = new Configuration(new Yaml().load(getClass().getResourceAsStream("/plugin.yml")));
    private final Path configFile = Path.of("plugins", description.getString("name"), "config.yml");
    private final Command command = new Command();
    private Configuration config;

    public Configuration getDescription() { return description; }
    public Logger getLogger() { return Logger.getLogger(description.getString("name")); }
    public Bukkit getServer() { return Bukkit.getServer(); }
    /**
     * Ignores the name and returns one shared command, unlike Bukkit, which gives null for a
     * command that plugin.yml does not declare.
     */
    public Command getCommand(String name) { return command; }
    public void saveDefaultConfig() { reloadConfig(); }
    public Configuration getConfig() { return config; }

    public void reloadConfig() {
        try {
            // Copies the bundled default when the file is missing, which Bukkit's reloadConfig
            // does not do.
            if (!Files.exists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
            config = new Configuration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}

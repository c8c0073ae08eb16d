/*
 * Serves as the plugin's entry point. The constructor publishes the instance statically so the
 * listeners can reach the config and the chat provider. onEnable writes the default config, then
 * wires up the command and both listeners. It then logs whether an update exists and finally looks
 * up the Vault Chat service. When no Chat service is found, the chat field stays null and
 * ChatEvent uses empty prefixes and suffixes.
 */
package ChatPrefix;

import ChatPrefix.Utils.UpdateChecker;
import ChatPrefix.cmd.ChatPrefixCommand;
import ChatPrefix.events.ChatEvent;
import ChatPrefix.events.JoinEvent;

import java.lang.module.ModuleDescriptor.Version;
import java.util.logging.Level;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    /**
     * Passed to UpdateChecker for the version lookup and appended to the update link in both the
     * console and join messages.
     */
    public static int id = 102679;
    public static main instance;

    public main() {
        // Set in the constructor so it exists before onEnable and before any listener can run.
        instance = this;
    }

    public void onEnable() {
        //Config.yml
        saveDefaultConfig();
        getLogger().info("ChatPrefix >> enabled");

        //Commands
        getCommand("ChatPrefix").setExecutor(new ChatPrefixCommand());
        // getCommand returns null if the command is not declared in plugin.yml, in which case
        // these calls throw.
        getCommand("ChatPrefix").setTabCompleter(new ChatPrefixCommand());

        //Events
        Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
        Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);

        //Checking Update
        new UpdateChecker(this, id).getLatestVersion(version -> {
            // Compared number by number, so "1.10" is newer than "1.9".
            if (Version.parse(this.getDescription().getVersion()).compareTo(Version.parse(version)) < 0) {
                this.getLogger().log(Level.WARNING, "----------------------------------------------------------");
                this.getLogger().log(Level.WARNING, "ChatPrefix is outdated !");
                this.getLogger().log(Level.WARNING, "Newest version: " + version);
                this.getLogger().log(Level.WARNING, "Your version: " + this.getDescription().getVersion());
                this.getLogger().log(Level.WARNING, "Please Update Here: https://spigotmc.org/resources/" + id);
                this.getLogger().log(Level.WARNING, "----------------------------------------------------------");
            } else {
                // Also logged when the versions are equal, because only a strictly older running
                // version counts as outdated.
                this.getLogger().log(Level.INFO, "ChatPrefix is up to date !");
            }
        });

        //Vault
        if (!setupChat()) {
            // The plugin keeps running without Vault, and chat then shows empty prefixes and
            // suffixes.
            this.getLogger().log(Level.WARNING, "Vault integration failed, Using defaults");
        }
    }

    public void onDisable() {
        getLogger().info("ChatPrefix >> disabled");
    }

    //Vault chat provider
    public Chat chat;

    /**
     * getRegistration returns null when no plugin has registered a Chat service, so chat is only
     * assigned on success.
     */
    private boolean setupChat() {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp == null) {
            return false;
        }
        chat = rsp.getProvider();
        return true;
    }
}

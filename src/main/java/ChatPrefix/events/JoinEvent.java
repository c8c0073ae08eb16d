/*
 * Warns a joining player about a newer plugin release, but only when the config key updateChecker
 * is true and the player has the ChatPrefix.updateChecker permission. UpdateChecker fetches the
 * latest version and hands it to the callback. The callback compares it with the plugin.yml
 * version and sends the banner only when the running version is older.
 */
package ChatPrefix.events;

import ChatPrefix.Utils.UpdateChecker;
import ChatPrefix.main;

import java.lang.module.ModuleDescriptor.Version;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@SuppressWarnings("DataFlowIssue")
public class JoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        if (main.instance.getConfig().getBoolean("updateChecker") && player.hasPermission("ChatPrefix.updateChecker")) {
            new UpdateChecker(main.instance, main.id).getLatestVersion(version -> {
                // Version.parse throws IllegalArgumentException if either string is not a valid
                // version.
                if (Version.parse(main.instance.getDescription().getVersion()).compareTo(Version.parse(version)) < 0) {
                    player.sendMessage("§7§m----------------------------------");
                    player.sendMessage("§c§oChatPrefix is outdated §4§l!");
                    player.sendMessage("§8§oNewest version §3: §6§l" + version);
                    player.sendMessage("§8§oYour version §3: §6§l" + main.instance.getDescription().getVersion());
                    // The embedded newline splits this message over two chat lines.
                    player.sendMessage("§5§oPlease Update Here:\n §a↪ §7§ohttps://spigotmc.org/resources/" + main.id);
                    player.sendMessage("§7§m----------------------------------");
                }
            });
        }
    }

}

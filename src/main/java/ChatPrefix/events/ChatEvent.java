/*
 * Rewrites the format of every chat message from the configured "Format" template, filling
 * placeholders with the sender's Vault group prefix and suffix, world name and world environment.
 * onChat reads the template on each message and passes it to convertString, which gets the prefix
 * and suffix from getPrefix and getSuffix. Both fall back to an empty string when main found no
 * Vault chat provider or the group has none set.
 */
package ChatPrefix.events;

import ChatPrefix.main;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        event.setFormat(convertString(player, main.instance.getConfig().getString("Format")));
    }

    private static String convertString(Player player, String format) {
        String prefix = getPrefix(player);
        String suffix = getSuffix(player);
        // The chat format is a String.format pattern in which %1$s is the player name and %2$s the
        // message, so any literal % in the prefix, suffix or world name is doubled to keep the
        // pattern valid. A world "my_world" shows as "my world", and environment NETHER shows as
        // "Nether". The & colour codes are translated after substitution, so codes inside prefixes
        // are coloured too.
        return ChatColor.translateAlternateColorCodes('&', format.replace("{prefix}", prefix.replace("%", "%%")).replace("{player}", "%1$s").replace("{suffix}", suffix.replace("%", "%%")).replace("{message}", "%2$s").replace("{world}", player.getWorld().getName().replace("_", " ").replace("%", "%%")).replace("{type}", StringUtils.capitalize(player.getWorld().getEnvironment().name().toLowerCase().replace("_", " "))));
    }

    //Vault
    private static String getPrefix(Player player) {
        // Null when setupChat in main found no Chat service.
        if (main.instance.chat == null) {
            return "";
        }
        final String prefix = main.instance.chat.getGroupPrefix(player.getWorld(), main.instance.chat.getPrimaryGroup(player));
        if (prefix != null) {
            return prefix;
        }
        return "";
    }
    private static String getSuffix(Player player) {
        if (main.instance.chat == null) {
            return "";
        }
        final String suffix = main.instance.chat.getGroupSuffix(player.getWorld(), main.instance.chat.getPrimaryGroup(player));
        if (suffix != null) {
            return suffix;
        }
        return "";
    }

}

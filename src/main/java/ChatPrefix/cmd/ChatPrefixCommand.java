/*
 * Runs the plugin command, whose only subcommand is reload, which rereads the config, and offers
 * tab completion for that subcommand.
 */
package ChatPrefix.cmd;

import ChatPrefix.main;

import java.util.List;

import org.bukkit.command.*;

public class ChatPrefixCommand implements CommandExecutor, TabCompleter {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Arguments are checked before the permission, so a sender without permission who types
        // wrong arguments still gets the usage line.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage("§8§oUsage §3: §6§l/" + label + " reload");
        } else if (sender.hasPermission("ChatPrefix.reload")) {
            main.instance.reloadConfig();
            sender.sendMessage("§a§oReloaded §2§l!");
        } else {
            sender.sendMessage("§c§oNo permission §4§l!");
        }
        // Returning true stops Bukkit from also sending the usage text from plugin.yml.
        return true;
    }

    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Case is ignored, and an empty first argument also matches, so typing "RE" or nothing
        // offers reload. Any other number of arguments gives an empty list.
        return args.length == 1 && "reload".startsWith(args[0].toLowerCase()) ? List.of("reload") : List.of();
    }
}

// Stand-in for Bukkit's Player, with its Vault group.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, String group, World getWorld, Set<String> permissions) implements CommandSender {

    public boolean hasPermission(String name) { return permissions.contains(name); }
    /**
     * Prints to the console behind the bracketed name, unlike Bukkit, which sends the text to the
     * player's client.
     */
    public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }
}

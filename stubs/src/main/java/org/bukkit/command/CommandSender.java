// Stand-in for Bukkit's CommandSender, as the console.
package org.bukkit.command;

public interface CommandSender {

    default boolean hasPermission(String name) { return true; }
    default void sendMessage(String message) { System.out.println(message); }
}

// Stand-in for Bukkit's World.
package org.bukkit;

public record World(String getName, Environment getEnvironment) {

    public enum Environment { NORMAL, THE_END }
}

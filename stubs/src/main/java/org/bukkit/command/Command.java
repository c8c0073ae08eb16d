// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class Command {

    public CommandExecutor executor;
    public TabCompleter tabCompleter;

    /**
     * Stores null; PluginCommand substitutes its plugin.
     */
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }
}

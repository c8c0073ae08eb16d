// Stand-in for Vault's chat, with one group.
package net.milkbowl.vault.chat;

import org.bukkit.World;
import org.bukkit.entity.Player;

public record Chat(String group, String prefix, String suffix) {

    public String getPrimaryGroup(Player player) { return player.group(); }
    /**
     * Ignores world; Vault passes its name along.
     */
    public String getGroupPrefix(World world, String group) { return this.group.equals(group) ? prefix : null; }
    public String getGroupSuffix(World world, String group) { return this.group.equals(group) ? suffix : null; }
}

// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {

    private final Player player;
    /**
     * Starts as null and setFormat does no check, unlike Bukkit, which defaults to "<%1$s> %2$s"
     * and rejects bad formats.
     */
    public String format;

    public AsyncPlayerChatEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
    public void setFormat(String format) { this.format = format; }
}

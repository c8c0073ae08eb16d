// Plays the server in jshell: Vault, the plug-in and a player.
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;

var server = new Bukkit(new net.milkbowl.vault.chat.Chat("admin", "&c[Admin] ", " &8|"));
new ChatPrefix.main().onEnable();
var player = new Player("Steve", "admin", new World("world", World.Environment.NORMAL), Set.of("ChatPrefix.updateChecker"));
server.callEvent(new PlayerJoinEvent(player));
var chat = new AsyncPlayerChatEvent(player);
server.callEvent(chat);
System.out.println(chat.format.formatted("Steve", "Hello!"));

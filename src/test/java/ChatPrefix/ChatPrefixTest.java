/*
 * Runs the plugin end to end against the stubs. enable writes a fake remote version, captures all
 * console output in one buffer, builds a fresh stub server and calls onEnable. Each test then
 * fires join and chat events and runs commands, and checks the resulting chat format and the
 * printed text.
 */
package ChatPrefix;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.Test;

public class ChatPrefixTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Path config = Path.of("plugins/ChatPrefix/config.yml");
    private final Player player = new Player("Steve", "admin", new World("world_the_end", World.Environment.THE_END), Set.of("ChatPrefix.updateChecker"));
    private Bukkit server;

    private void enable(Chat chat, String version) throws Exception {
        // With the config deleted, the stub copies the bundled default again, so each test starts
        // from it.
        Files.deleteIfExists(config);
        // The updater appends the id to the property value, so it reads file:target/<id> and takes
        // this text as the latest version.
        Files.writeString(Path.of("target/" + main.id), version);
        System.setProperty("ChatPrefix.updateUrl", "file:target/");
        System.setOut(new PrintStream(out));
        System.setErr(System.out);
        // ConsoleHandler binds to System.err when it is created, so err is redirected first and
        // log lines land in the buffer.
        Logger.getLogger("ChatPrefix").addHandler(new ConsoleHandler());
        server = new Bukkit(chat);
        new main().onEnable();
    }

    private boolean printed(String text) {
        return out.toString().contains(text);
    }

    private String chat() throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        server.callEvent(event);
        return event.format;
    }

    @Test
    public void withVaultAndNewerVersion() throws Exception {
        // A remote 1.6 is reported as outdated here, while 1.5 in the other test is reported as up
        // to date.
        enable(new Chat("admin", "&c[Admin] ", " &8|"), "1.6");
        server.callEvent(new PlayerJoinEvent(new Player("Alex", "admin", player.getWorld(), Set.of())));
        server.callEvent(new PlayerJoinEvent(player));
        assertEquals("§c[Admin] %1$s §8|§7: §f%2$s", chat());
        main.instance.onDisable();
        assertTrue(printed("ChatPrefix >> enabled") && printed("ChatPrefix is outdated !") && printed("ChatPrefix >> disabled"));
        // The stub player prints its bracketed name, so a message reached Steve, who has
        // ChatPrefix.updateChecker, and did not reach Alex, who lacks it.
        assertTrue(printed("[Steve] ") && !printed("[Alex]"));
    }

    @Test
    public void withoutVaultReloadNeedsPermission() throws Exception {
        enable(null, "1.5");
        assertTrue(printed("ChatPrefix is up to date !") && printed("Vault integration failed"));
        // This file only takes effect after a reload.
        Files.writeString(config, "Format: '&a{world}|{type} {message}'");
        var command = main.instance.getCommand("ChatPrefix");
        String[] args = {"reload"};
        // Steve lacks ChatPrefix.reload, so the old format stays, as the next assert shows.
        command.executor.onCommand(player, command, "", args);
        assertEquals("%1$s§7: §f%2$s", chat());
        // The anonymous sender keeps the stub defaults, which grant every permission, so this
        // reload applies the new format.
        command.executor.onCommand(new CommandSender() {}, command, "", args);
        // {world} becomes the world name with underscores turned into spaces, and {type} becomes
        // the environment in sentence case.
        assertEquals("§aworld the end|The end %2$s", chat());
        args[0] = "re";
        assertEquals(List.of("reload"), command.tabCompleter.onTabComplete(player, command, "", args));
        args[0] = "x";
        assertEquals(List.of(), command.tabCompleter.onTabComplete(player, command, "", args));
    }
}

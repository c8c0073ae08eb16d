/*
 * Looks up the newest version of a resource in a scheduler task and passes it to the consumer, so
 * the consumer runs inside that task rather than in the caller. The base URL can be replaced
 * through the ChatPrefix.updateUrl system property, and the resource id is appended to it.
 */
package ChatPrefix.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public record UpdateChecker(JavaPlugin plugin, int resourceId) {

    public void getLatestVersion(Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            String url = System.getProperty("ChatPrefix.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                // Only the first whitespace-delimited token is passed on. On an I/O error the
                // failure is logged and the consumer is never called.
                consumer.accept(scanner.next());
            } catch (IOException exception) {
                plugin.getLogger().info("Unable to check for updates: " + exception);
            }
        });
    }
}

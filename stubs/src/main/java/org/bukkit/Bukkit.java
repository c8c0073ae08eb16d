// Stand-in for Bukkit and the server behind it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static Bukkit server;
    private final Chat chat;
    private final List<Listener> listeners = new ArrayList<>();

    public Bukkit(Chat chat) {
        this.chat = chat;
        server = this;
    }

    public static Bukkit getServer() { return server; }
    public static Bukkit getPluginManager() { return server; }
    public static Bukkit getScheduler() { return server; }
    public Bukkit getServicesManager() { return this; }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return chat == null ? null : new RegisteredServiceProvider<>(service.cast(chat));
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Runs the task at once on the calling thread, unlike Bukkit, which runs it later on another
     * thread.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { task.run(); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}

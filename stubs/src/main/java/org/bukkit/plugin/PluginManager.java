// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	/** Passes the event to every handler of its class, in the order they were registered. */
	public <T> T callEvent(T event) {
		for(Handler handler : handlers) {
			if(handler.method().getParameterTypes()[0] == event.getClass()) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch(InvocationTargetException e) {
					Bukkit.getServer().out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method().getName() + ": " + e.getCause());
				} catch(IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}

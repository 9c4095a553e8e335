package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for Bukkit's plugin manager: the plugins present, by name, and the listeners that the
 * events go to.
 */
public class PluginManager {
	
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	
	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}
	
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
	
	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}
	
	public boolean isDefaultPermission(String permission) {
		for (Plugin plugin : plugins.values()) {
			if (plugin.getDescription().isDefaultPermission(permission)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The plugin argument is ignored here, whereas Bukkit ties each handler to its plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	
	/**
	 * Calls every @EventHandler method of the registered listeners that takes this kind of event.
	 */
	public void callEvent(PlayerEvent event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						// Bukkit logs a handler's exception and goes on with the event, but this
						// stub throws it and stops the dispatch.
						throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}

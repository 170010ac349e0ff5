// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	/**
	 * Unlike Bukkit, enabling fires no PluginEnableEvent.
	 */
	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			return;
		}
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			System.err.println("Error occurred while enabling " + plugin.getName());
			t.printStackTrace();
			disablePlugin(plugin);
		}
	}

	/** Calls onDisable, then cancels the plugin's tasks and drops its listeners. */
	public void disablePlugin(Plugin plugin) {
		// Unlike Bukkit, disabling fires no PluginDisableEvent and unregisters no services.
		if (!plugin.isEnabled()) {
			return;
		}
		try {
			plugin.onDisable();
		} catch (Throwable t) {
			System.err.println("Error occurred while disabling " + plugin.getName());
			t.printStackTrace();
		}
		plugin.setEnabled(false);
		server.getScheduler().cancelTasks(plugin);
		HandlerList.unregisterAll(plugin);
	}

	/** Registers each @EventHandler method with the handler list of its event class. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit throws when the plugin is not yet enabled; this stub registers anyway.
		Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
		methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1
					|| !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				continue;
			}
			method.setAccessible(true);
			handlerList(method.getParameterTypes()[0]).register(plugin, listener, method);
		}
	}

	private static HandlerList handlerList(Class<?> event) {
		for (Class<?> c = event; c != null && c != Event.class; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod("getHandlerList");
				if (Modifier.isStatic(m.getModifiers())) {
					m.setAccessible(true);
					return (HandlerList) m.invoke(null);
				}
			} catch (NoSuchMethodException e) {
				// look further up
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalStateException("Unable to find handler list for event " + event.getName() + ". Static getHandlerList method required!");
	}

	/**
	 * Bukkit checks that the event is called on the right thread before dispatching; this stub
	 * does not.
	 */
	public void callEvent(Event event) {
		event.getHandlers().call(event);
	}
}

// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** The handlers registered for one event class; every list is known, so a plugin's can be dropped. */
public class HandlerList {

	private static final List<HandlerList> all = new ArrayList<>();

	private final List<Handler> handlers = new ArrayList<>();

	public HandlerList() {
		synchronized (all) {
			all.add(this);
		}
	}

	public void register(Plugin plugin, Listener listener, Method method) {
		EventHandler annotation = method.getAnnotation(EventHandler.class);
		handlers.add(new Handler(plugin, listener, method, annotation.priority(), annotation.ignoreCancelled()));
		handlers.sort(Comparator.comparing(h -> h.priority));
	}

	public void call(Event event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (h.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			// A handler of a subclass event that shares this list (PlayerDeathEvent) skips the others.
			if (!h.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void unregisterAll(Plugin plugin) {
		synchronized (all) {
			for (HandlerList list : all) {
				list.handlers.removeIf(h -> h.plugin == plugin);
			}
		}
	}

	private record Handler(Plugin plugin, Listener listener, Method method, EventPriority priority, boolean ignoreCancelled) {
	}
}

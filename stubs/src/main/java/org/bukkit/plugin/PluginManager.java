// Stand-in of the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Hands the event to every handler whose parameter type fits, in the order they were registered. */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (ReflectiveOperationException ex) {
					Bukkit.getServer().print("error: could not pass " + event.getClass().getSimpleName() + ": " + ex.getCause());
				}
			}
		}
	}
}

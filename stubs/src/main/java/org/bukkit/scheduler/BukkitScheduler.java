// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the ticks the server is driven through; a delay under one tick means the next tick. */
public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int nextId = 1;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	private int schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task.id;
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** One server tick: runs every task that is due. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next > currentTick || !tasks.contains(task)) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(task);
			} else {
				task.next += task.period;
			}
			try {
				task.runnable.run();
			} catch (Throwable t) {
				System.err.println("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception");
				t.printStackTrace();
			}
		}
	}

	private static final class Task {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		long next;
		final long period;

		Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}

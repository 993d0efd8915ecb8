// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks, 20 a second; tasks due in one tick run in the order they were scheduled. */
public class BukkitScheduler {

	private static final class Task {
		final Runnable task;
		final long period;
		long next;

		Task(Runnable task, long next, long period) {
			this.task = task;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + Math.max(1, delay), period));
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		runTaskTimer(plugin, task, delay, 0);
	}

	public void tick() {
		tick++;
		for(Task task : new ArrayList<>(tasks)) {
			if(task.next <= tick) {
				if(task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.task.run();
				} catch(RuntimeException e) {
					Bukkit.getServer().out.println("Task " + task.task.getClass().getName() + " failed: " + e);
				}
			}
		}
	}
}

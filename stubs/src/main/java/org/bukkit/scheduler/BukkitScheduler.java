/*
 * Stand-in for the Bukkit API (not the real one): tasks that run on the server's main thread a
 * number of ticks later, as the stand-in Server ticks (20 ticks a second).
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/** Each waiting task with the tick it is due at, in the order they were scheduled. */
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<Map.Entry<Long, Runnable>>();
	private long tick;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(tick + Math.max(1, delay), task));
	}

	/** Moves on one tick and runs each task that is due. */
	public void tick() {
		tick++;
		for (Map.Entry<Long, Runnable> task : new ArrayList<Map.Entry<Long, Runnable>>(tasks)) {
			if (task.getKey() <= tick) {
				tasks.remove(task);
				task.getValue().run();
			}
		}
	}
}

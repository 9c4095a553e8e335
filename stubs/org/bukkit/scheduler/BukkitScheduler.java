package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: tasks run on server ticks, 20 to a second, with delays and
 * periods counted in ticks.
 */
public class BukkitScheduler {
	
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	
	/**
	 * Bukkit returns the task; this stub returns nothing and ignores the plugin.
	 */
	public void runTaskLater(Plugin plugin, Runnable runnable, long delay) {
		tasks.add(new Task(runnable, delay, 0));
	}
	
	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, delay, Math.max(1, period)));
	}
	
	/**
	 * One server tick: runs the tasks that are due, and the repeating ones again a period later.
	 */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextTick <= currentTick) {
				if (task.period == 0) {
					tasks.remove(task);
				} else {
					task.nextTick += task.period;
				}
				task.runnable.run();
			}
		}
	}
	
	private class Task {
		
		private final Runnable runnable;
		private final long period;
		private long nextTick;
		
		private Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.period = period;
			this.nextTick = currentTick + Math.max(1, delay);
		}
	}
}

/*
 * Intercepts /reload and /rl from players holding bukkit.command.reload and replaces the instant
 * reload with a countdown. The command is cancelled and reloadMessage and 3 are broadcast.
 * Scheduled tasks then broadcast 2 and 1, reload the server and announce reloadSuccessMessage.
 */
package listener;

import filehandler.MessageConfig;

import main.MainST;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Reload implements Listener {
	MainST plugin;

	public Reload(MainST plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	MessageConfig messages = new MessageConfig();
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void reload(PlayerCommandPreprocessEvent ev) {
		String cmd = ev.getMessage();
		// Only an exact match counts, so a command with arguments such as /reload confirm passes
		// through untouched.
		if(cmd.equalsIgnoreCase("/reload") || cmd.equalsIgnoreCase("/rl")) {
			// Without the permission the command is left alone and the server's own handling
			// applies.
			if(!ev.getPlayer().hasPermission("bukkit.command.reload")) {
				return;
			}
			ev.setCancelled(true);
			Bukkit.broadcastMessage(messages.requestString("reloadMessage"));
			// Each step is scheduled 20 ticks (a second) after the last, so the main thread never waits.
			Bukkit.broadcastMessage("§c" + "3");
			Bukkit.getScheduler().runTaskLater(plugin, () -> Bukkit.broadcastMessage("§c" + "2"), 20L);
			Bukkit.getScheduler().runTaskLater(plugin, () -> Bukkit.broadcastMessage("§c" + "1"), 40L);
			Bukkit.getScheduler().runTaskLater(plugin, () -> {
				Bukkit.reload();
				Bukkit.broadcastMessage(messages.requestString("reloadSuccessMessage"));
			}, 60L);
		}
	}
	
}

/*
 * Sets the quit message from the configured quitMessage with {player} filled in. It also drops the
 * leaving player's name from the shared team chat list, so their next session starts outside team
 * chat.
 */
package listener;

import filehandler.MessageConfig;

import main.MainST;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	MainST plugin;

	public PlayerQuit(MainST plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	MessageConfig messages = new MessageConfig();

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent ev) {
		String message = messages.requestString("quitMessage");
		String player = ev.getPlayer().getName();
		String finalMessage = message.replace("{player}", player);
		if(plugin.teamChatList.contains(player)) {
			plugin.teamChatList.remove(player);
		}
		ev.setQuitMessage(finalMessage);
	}
}

/*
 * Replaces the server's join message with configured text. Returning players get joinMessage and
 * first-time players get firstJoinMessage, each with {player} replaced by the player's name.
 */
package listener;

import filehandler.MessageConfig;

import main.MainST;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	MainST plugin;

	public PlayerJoin(MainST plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	MessageConfig messages = new MessageConfig();

	/**
	 * HIGHEST runs after lower-priority listeners, so this message overrides join messages they
	 * set.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent ev) {
		if(ev.getPlayer().hasPlayedBefore()) {
			String input = messages.requestString("joinMessage");
			String playerName = ev.getPlayer().getName();
			String output = input.replace("{player}", playerName);
			ev.setJoinMessage(output);
		} else {
			String input = messages.requestString("firstJoinMessage");
			String playerName = ev.getPlayer().getName();
			String output = input.replace("{player}", playerName);
			ev.setJoinMessage(output);
		}
	}
}

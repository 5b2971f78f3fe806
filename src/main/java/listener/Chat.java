/*
 * Filters chat and redirects team chat. Each message is first checked against the plugin's
 * denied-word list. If the sender's name is on the team chat list, the message goes only to
 * holders of serverteam.teamchat instead of public chat.
 */
package listener;

import main.MainST;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
	
	MainST plugin;
	
	public Chat(MainST plugin) {
		this.plugin = plugin;
		// Registering here means constructing the listener is enough to activate it;
		// MainST.loadEvents relies on this.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void teamChat(AsyncPlayerChatEvent ev) {
		Player p = ev.getPlayer();
		String msg = ev.getMessage();
		
		// A message containing a denied word (ignoring case) reaches no one; only its sender is told.
		for(String word : plugin.deniedWordsList) {
			if(msg.toLowerCase().contains(word.toLowerCase())) {
				p.sendMessage(MainST.prefix + "§cYour message contains a denied word!");
				ev.setCancelled(true);
				return;
			}
		}
		
		if(plugin.teamChatList.contains(p.getName())) {
			Bukkit.broadcast("§6[§c" + p.getName() + "§6] §6" + msg , "serverteam.teamchat");
			// Cancelling stops the normal public copy, so team members do not see the message
			// twice.
			ev.setCancelled(true);
		}
	}
}

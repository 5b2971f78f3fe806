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
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void teamChat(AsyncPlayerChatEvent ev) {
		Player p = ev.getPlayer();
		String msg = ev.getMessage();
		
		// Members of the team chat list reach only holders of serverteam.teamchat; cancelling
		// keeps the message out of public chat.
		if(plugin.teamChatList.contains(p.getName())) {
			Bukkit.broadcast("§6[§c" + p.getName() + "§6] §6" + msg , "serverteam.teamchat");
			ev.setCancelled(true);
		}
	}
}

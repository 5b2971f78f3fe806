/*
 * Runs /tc as a staff chat. A player with serverteam.teamchat can send a message that is delivered
 * only to those holding the same permission, or can add or remove their name in the plugin's
 * teamChatList with on and off. The list lives on the MainST instance passed to the constructor,
 * so every TeamChat built with that plugin shares it. Console senders receive consPerformedCmd.
 */
package command;

import main.MainST;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChat implements CommandExecutor {

    MainST plugin;

    public TeamChat(MainST plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = null;

        if(sender instanceof Player) {
            p = (Player) sender;
        }

        if(cmd.getName().equalsIgnoreCase("tc")) {
            if(p == null) {
				// Unlike the other commands here, the console notice goes back to the sender
				// rather than to standard output.
				sender.sendMessage(MainST.consPerformedCmd);
                return true;
            }

            if(!p.hasPermission("serverteam.teamchat")) {
                p.sendMessage(MainST.noPerms);
                return true;
            }

            if(args.length == 0){
                p.sendMessage(MainST.prefix + "§c/tc <message> §6-- Sends a message to the teamchat");
                p.sendMessage(MainST.prefix + "§c/tc on        §6-- Toggels the teamchat on");
                p.sendMessage(MainST.prefix + "§c/tc off       §6-- Toggels the teamchat off");
                return true;
            }

            byte i;
            if(args.length == 1){
                if(args[0].equalsIgnoreCase("on")){
                    // Names are stored rather than Player objects, and this check keeps a name
                    // from being added twice.
                    if(!plugin.teamChatList.contains(p.getName())){
                        plugin.teamChatList.add(p.getName());
                        p.sendMessage(MainST.prefix + "§2Successfully toggeld the teamchat on");
                        return true;
                    }

                    p.sendMessage(MainST.prefix + "§c You already toggeld the teamchat on!");
                    return true;
                }
                if(args[0].equalsIgnoreCase("off")){
                    if(plugin.teamChatList.contains(p.getName())){
                        plugin.teamChatList.remove(p.getName());
                        p.sendMessage(MainST.prefix + "§2Successfully toggeld the teamchat off");
                        return true;
                    }

                    p.sendMessage(MainST.prefix + "§cYou never toggeld the teamchat on");
                    return true;
                }

                // A single word other than on or off is sent as a message, so /tc hello broadcasts
                // hello.
                String message = "";
                for (i = 0; i < args.length; ++i) {
                    message += args[i] + " ";
                }
                message = message.trim();
                // Bukkit.broadcast delivers only to permissibles holding serverteam.teamchat; for
                // example, /tc hi from a player named Builder gives "§6[§cBuilder§6] §6hi".
                Bukkit.broadcast("§6[§c" + p.getName() + "§6] §6" + message, "serverteam.teamchat");
                return true;
            }

            if(args.length > 1) {
                String message = "";
                // Arguments are joined with single spaces and the trailing space is trimmed, so
                // /tc hello team yields "hello team".
                for (i =0; i < args.length; ++i) {
                    message += args[i] + " ";
                }
                message = message.trim();
                Bukkit.broadcast("§6[§c" + p.getName() + "§6] §6" + message, "serverteam.teamchat");
                return true;
            }
        }
    // Reached only for another command name, since every /tc path above returns.
    return false;
    }
}

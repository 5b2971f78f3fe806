/*
 * Handles /clearchat for players holding serverteam.clearchat. It pushes a run of empty broadcast
 * lines to scroll away everyone's visible chat, then announces who cleared it, using the
 * clearedChat text from MessageConfig with {player} filled in. Console senders only cause
 * consPerformedCmd to be printed to standard output.
 */
package command;

import filehandler.MessageConfig;

import main.MainST;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

    /**
     * Lookups through this MessageConfig reread messages.yml from disk on every call, so edited
     * texts take effect without a restart.
     */
    MessageConfig messages = new MessageConfig();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {

        Player p = null;
        if(sender instanceof Player) {
            p = (Player) sender;
        }

        if(cmd.getName().equalsIgnoreCase("clearchat")) {
            if(p == null) {
                System.out.println(MainST.consPerformedCmd);
                return true;
            }

            if(!p.hasPermission("serverteam.clearchat")) {
                p.sendMessage(MainST.noPerms);
                return true;
            }

            // Only the bare command clears the chat; any argument leads to the usage hint below.
            if(arg.length == 0) {
                // Each pass broadcasts one empty line to all players; 100 of them push older
                // messages out of view.
                for(int i = 0; i < 100; ++i) {
                    Bukkit.broadcastMessage("");
                }
                String message = messages.requestString("clearedChat");
                String player = p.getName();
                String replaced = message.replace("{player}", player);
                Bukkit.broadcastMessage(MainST.prefix + replaced);
                return true;
            }
            // With arguments, the hint is sent and control then falls through to return false.
            p.sendMessage(MainST.prefix + "§cUsage: §6/clearchat");
        }
    return false;
    }
}

/*
 * Handles /team for players holding serverteam.team by sending four role lines and one free text
 * line, each read from team.yml through TeamConfig. Every requestString call reopens and rescans
 * the file, so edits to team.yml show on the next use without a reload. Any argument only earns a
 * usage hint.
 */
package command;

import filehandler.TeamConfig;

import main.MainST;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Team implements CommandExecutor {

    TeamConfig team = new TeamConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {

        Player p = null;
        if(sender instanceof Player) {
            p = (Player) sender;
        }

        if(cmd.getName().equalsIgnoreCase("team")) {
            if(p == null) {
                System.out.println(MainST.consPerformedCmd);
                return true;
            }

            if(!p.hasPermission("serverteam.team")) {
                p.sendMessage(MainST.noPerms);
                return true;
            }


            if(arg.length == 0) {
                p.sendMessage(MainST.prefix + "Owner: " + team.requestString("Owner"));
                p.sendMessage(MainST.prefix + "Admin: " + team.requestString("Admin"));
                p.sendMessage(MainST.prefix + "Moderator: " + team.requestString("Moderator"));
                p.sendMessage(MainST.prefix + "Supporter: " + team.requestString("Supporter"));
                p.sendMessage(MainST.prefix + team.requestString("Text"));
                return true;
            }

            p.sendMessage(MainST.prefix + "§c Usage: §6/team");
            return true;
        }
    return false;
    }
}

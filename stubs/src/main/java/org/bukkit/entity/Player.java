/* Stand-in for the Bukkit API (not the real one): only what the plug-in and the stand-in Server call. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	boolean hasPermission(String permission);

	boolean hasPlayedBefore();
}

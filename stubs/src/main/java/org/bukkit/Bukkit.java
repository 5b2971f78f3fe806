/*
 * Stand-in for the Bukkit API (not the real one): the static calls the plug-in makes, handed on to
 * the stand-in Server.
 */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static void broadcastMessage(String message) {
		server.broadcast(message, null);
	}

	public static void broadcast(String message, String permission) {
		server.broadcast(message, permission);
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static void reload() {
		server.reload();
	}
}

/* Stand-in for the Bukkit API (not the real one): only what the plug-in and the stand-in Server call. */
package org.bukkit.event;

/** Handlers run in this order, LOWEST first. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST
}

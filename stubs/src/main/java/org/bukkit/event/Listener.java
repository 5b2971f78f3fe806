/* Stand-in for the Bukkit API (not the real one): only what the plug-in and the stand-in Server call. */
package org.bukkit.event;

public interface Listener {
}

/* Stand-in for the Bukkit API (not the real one): only what the plug-in and the stand-in Server call. */
package org.bukkit.command;

/** A command declared in plugin.yml: runs its executor, and sends the usage when that returns false. */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if (executor == null || !executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}

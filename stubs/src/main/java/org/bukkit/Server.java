/*
 * Stand-in for a Bukkit server (not the real one). It loads one plug-in (a jar or a classes folder),
 * then reads console lines: "join NAME [op]", "quit NAME", "NAME: TEXT" (a TEXT that starts with /
 * is a command), "/COMMAND ARGS" from the console, and "stop". Each message someone receives is
 * printed as "[NAME] message". Ops hold every permission, other players none. Between lines the
 * main thread ticks the scheduler, 20 ticks a second.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> playedBefore = new HashSet<String>();
	private final CommandSender console = message -> System.out.println("[console] " + message);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginDescriptionFile description;
	private final Class<?> mainClass;
	private Map<String, PluginCommand> commands;
	private PluginManager pluginManager;
	private JavaPlugin plugin;

	/** Usage: java -jar server-jar-with-dependencies.jar PLUGIN.jar, in the server's folder. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			try {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// The main thread: runs each console line as it comes, and ticks the scheduler every 50 ms.
		long nextTick = System.currentTimeMillis();
		String line;
		while (!"stop".equals(line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS))) {
			try {
				if (line != null) {
					server.line(line);
				} else {
					server.scheduler.tick();
					nextTick += 50;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	public Server(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		mainClass = loader.loadClass(description.getMain());
		Bukkit.setServer(this);
		enable();
	}

	/** Creates a new instance of the plug-in's main class, with new commands and listeners, and enables it. */
	private void enable() {
		pluginManager = new PluginManager();
		commands = new HashMap<String, PluginCommand>();
		description.getCommands().forEach((name, values) -> commands.put(name, new PluginCommand(name, (String) values.get("usage"))));
		try {
			plugin = (JavaPlugin) mainClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void reload() {
		plugin.onDisable();
		enable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Sends the message to the console and to each player holding the permission (every player when it is null). */
	public void broadcast(String message, String permission) {
		for (Player player : players.values()) {
			if (permission == null || player.hasPermission(permission)) {
				player.sendMessage(message);
			}
		}
		console.sendMessage(message);
	}

	/** Runs one console line. */
	public void line(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		if (words[0].equals("join")) {
			Player player = new OnlinePlayer(words[1], words.length > 2 && words[2].equals("op"), !playedBefore.add(words[1]));
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
			pluginManager.callEvent(event);
			broadcast(event.getMessage(), null);
		} else if (words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(player(words[1]), words[1] + " left the game");
			players.remove(words[1]);
			pluginManager.callEvent(event);
			broadcast(event.getMessage(), null);
		} else if (line.startsWith("/")) {
			command(console, line);
		} else if (colon > 0) {
			Player player = player(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (text.startsWith("/")) {
				command(player, text);
				return;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				broadcast("<" + player.getName() + "> " + text, null);
			}
		} else {
			System.out.println("Lines: join NAME [op], quit NAME, NAME: TEXT, /COMMAND, stop");
		}
	}

	private Player player(String name) {
		return Objects.requireNonNull(players.get(name), name + " is not online");
	}

	private void command(CommandSender sender, String line) {
		if (sender instanceof Player) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, line);
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				return;
			}
		}
		String[] words = line.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private static class OnlinePlayer implements Player {

		private final String name;
		private final boolean op;
		private final boolean playedBefore;

		OnlinePlayer(String name, boolean op, boolean playedBefore) {
			this.name = name;
			this.op = op;
			this.playedBefore = playedBefore;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return op;
		}

		public boolean hasPlayedBefore() {
			return playedBefore;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
	}
}

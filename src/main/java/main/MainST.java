/*
 * Plugin entry point that holds the state shared by listeners and commands: the static prefix and
 * messages, the team chat name list and the denied-word list. On enable it ensures the config
 * files exist and loads the denied words. It then binds the team, clearchat and tc commands and
 * constructs the listeners, which register themselves.
 */
package main;

import command.ClearChat;
import command.Team;
import command.TeamChat;

import filehandler.DeniedWordsConfig;
import filehandler.MessageConfig;
import filehandler.TeamConfig;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.Chat;
import listener.PlayerJoin;
import listener.PlayerQuit;
import listener.Reload;

import org.bukkit.plugin.java.JavaPlugin;

public class MainST extends JavaPlugin {

	public static String prefix = "§4[§9ServerTeam§4] §6";
	public static String noPerms = "§4You do not have access to this command!";
	public static String consPerformedCmd = "[ServerTeam] You can do this only ingame!";
	/**
	 * Holds the names of players whose chat goes to the team channel. Chat reads it on async chat
	 * threads while PlayerQuit removes names. CopyOnWriteArrayList lets each iteration run over a
	 * snapshot while the list changes.
	 */
	public CopyOnWriteArrayList<String> teamChatList = new CopyOnWriteArrayList<String>();
	/**
	 * Words from deniedWords.yml; a chat message containing one is cancelled by Chat.
	 */
	public ArrayList<String> deniedWordsList = new ArrayList<String>();

	MessageConfig mc = new MessageConfig();
	TeamConfig tc = new TeamConfig();
	DeniedWordsConfig dwc = new DeniedWordsConfig(this);

	public void onEnable() {
		mc.checkFile();
		tc.checkFile();
		dwc.checkFile();
		// The words are loaded before the listeners are created, so Chat filters with the full
		// list from the first message.
		dwc.fillArray();
		executeCommands();
		loadEvents();
		System.out.println("[ServerTeam] v" + getDescription().getVersion() + " coded by ExampleDev");
	}

	public void onDisable() {
		System.out.println("[ServerTeam] Successfully saved configs!");
		System.out.println("[ServerTeam] stopped v" + getDescription().getVersion() );
	}

	private void executeCommands() {
		getCommand("team").setExecutor(new Team());
		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("tc").setExecutor(new TeamChat(this));
	}

	private void loadEvents() {						
		new PlayerJoin(this);
		new PlayerQuit(this);
		new Reload(this);
		new Chat(this);
	}

}

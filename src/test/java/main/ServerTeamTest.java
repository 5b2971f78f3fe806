package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the plug-in, run through the stand-in server as a server's users run it. The working
 * folder is target/, so the plug-in's files are in target/plugins/ServerTeam.
 */
class ServerTeamTest {

	private static final File folder = new File("plugins/ServerTeam");
	/**
	 * The start of every line the plug-in sends to Anna with its prefix.
	 */
	private static final String toAnna = "[Anna] " + MainST.prefix;

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Null when the folder does not exist yet, as on the first run.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		// Redirected before the server is built, so the plug-in's startup messages are captured as
		// well.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// The classes folder sits under target/, and the server loads plugin.yml and the main
		// class from it.
		server = new Server(new File("classes"));
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(stdout);
	}

	/** Types each line into the server's console; returns all that was printed meanwhile. */
	private String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Lets the server's scheduler run that many ticks; returns all that was printed meanwhile. */
	private String ticks(int count) {
		out.reset();
		for (int i = 0; i < count; i++) {
			// At 20 ticks a second, 20 calls stand for one second of scheduled delay.
			server.getScheduler().tick();
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private Path file(String name) {
		return new File(folder, name).toPath();
	}

	@Test
	void startWritesMissingFilesKeepsExistingOnesAndStops() throws Exception {
		// Nothing was reset since start(), so the output still ends with the startup line.
		assertTrue(out.toString(StandardCharsets.UTF_8).endsWith("[ServerTeam] v1.0 coded by ExampleDev\n"));
		assertTrue(Files.readString(file("messages.yml")).contains("\nquitMessage: §e{player} left the server\n"));
		assertEquals("#Write only one word, which should be denied, per line!", Files.readString(file("deniedWords.yml")));
		Files.writeString(file("team.yml"), "edited");
		// A second start finds team.yml in place and leaves the edited content alone.
		server = new Server(new File("classes"));
		assertEquals("edited", Files.readString(file("team.yml")));
		out.reset();
		server.stop();
		assertEquals("[ServerTeam] Successfully saved configs!\n[ServerTeam] stopped v1.0\n", out.toString(StandardCharsets.UTF_8));
	}

	@Test
	void teamShowsTeamYmlReadAgainOnEachCall() throws Exception {
		type("join Anna op", "join Ben");
		assertEquals(toAnna + "Owner: No Owner\n" + toAnna + "Admin: No Admin\n" + toAnna + "Moderator: No Moderator\n"
				+ toAnna + "Supporter: No Supporter\n" + toAnna + "No Text\n", type("Anna: /team"));
		// The change shows in the next /team, so the file is read again on each call.
		Files.writeString(file("team.yml"), Files.readString(file("team.yml")).replace("No Owner", "Anna, Ben"));
		assertTrue(type("Anna: /team").startsWith(toAnna + "Owner: Anna, Ben\n" + toAnna + "Admin: No Admin\n"));
		assertEquals("[Ben] " + MainST.noPerms + "\n", type("Ben: /team"));
		// The expected text has no "[console] " tag, so it does not come through the console
		// sender.
		assertEquals(MainST.consPerformedCmd + "\n", type("/team"));
		assertEquals(toAnna + "§c Usage: §6/team\n", type("Anna: /team all"));
	}

	@Test
	void clearChatPushesOutTheChatAndSaysWhoClearedIt() {
		type("join Anna op", "join Ben");
		String cleared = type("Anna: /clearchat");
		// The push is 100 empty messages; only Ben's are counted.
		assertEquals(100, cleared.lines().filter("[Ben] "::equals).count());
		assertTrue(cleared.endsWith("[Ben] " + MainST.prefix + "§cAnna cleared the chat\n[console] " + MainST.prefix + "§cAnna cleared the chat\n"));
		assertEquals("[Ben] " + MainST.noPerms + "\n", type("Ben: /clearchat"));
		assertEquals(MainST.consPerformedCmd + "\n", type("/clearchat"));
		// The plug-in's usage line comes first, then the usage from plugin.yml, which the server
		// sends because the command returned false.
		assertEquals(toAnna + "§cUsage: §6/clearchat\n[Anna] /clearchat\n", type("Anna: /clearchat now"));
	}

	@Test
	void teamChatCommandTogglesTheModeAndSendsToTheTeamOnly() {
		type("join Anna op", "join Ben");
		assertTrue(type("Anna: /tc").startsWith(toAnna + "§c/tc <message> §6-- Sends a message to the teamchat\n" + toAnna + "§c/tc on "));
		assertEquals(toAnna + "§2Successfully toggeld the teamchat on\n", type("Anna: /tc on"));
		// "ON" counts as "on", so the mode is matched without regard to case.
		assertEquals(toAnna + "§c You already toggeld the teamchat on!\n", type("Anna: /tc ON"));
		assertEquals(toAnna + "§2Successfully toggeld the teamchat off\n", type("Anna: /tc off"));
		assertEquals(toAnna + "§cYou never toggeld the teamchat on\n", type("Anna: /tc off"));
		// Ben holds no permission and receives nothing, while Anna and the console do.
		assertEquals("[Anna] §6[§cAnna§6] §6some words\n[console] §6[§cAnna§6] §6some words\n", type("Anna: /tc some words"));
		assertEquals("[Anna] §6[§cAnna§6] §6hello\n[console] §6[§cAnna§6] §6hello\n", type("Anna: /tc hello"));
		assertEquals("[Ben] " + MainST.noPerms + "\n", type("Ben: /tc hello"));
		assertEquals("[console] " + MainST.consPerformedCmd + "\n", type("/tc on"));
	}

	@Test
	void teamChatModeKeepsChatFromThePublic() {
		type("join Anna op", "join Ben", "Anna: /tc on");
		assertEquals("[Anna] §6[§cAnna§6] §6secret\n[console] §6[§cAnna§6] §6secret\n", type("Anna: secret"));
		// Team chat mode changes only Anna's own chat, and Ben's public chat still reaches her.
		assertEquals("[Anna] <Ben> hi\n[Ben] <Ben> hi\n[console] <Ben> hi\n", type("Ben: hi"));
	}

	@Test
	void joinShowsFirstJoinMessageOnlyOnTheFirstJoin() {
		type("join Anna");
		assertEquals("[Anna] §5Welcome §cBen §5to the server!\n[Ben] §5Welcome §cBen §5to the server!\n[console] §5Welcome §cBen §5to the server!\n", type("join Ben"));
		type("quit Ben");
		// The first-join welcome does not come again, because the server marks Ben as having
		// played before.
		assertTrue(type("join Ben").startsWith("[Anna] §eBen joined the server\n[Ben] §eBen joined the server\n"));
	}

	@Test
	void quitTellsThoseStillOnlineAndEndsTeamChatMode() {
		type("join Anna op", "join Ben op", "Ben: /tc on");
		// Ben is already gone from the online list, so only Anna and the console see the quit
		// message.
		assertEquals("[Anna] §eBen left the server\n[console] §eBen left the server\n", type("quit Ben"));
		type("join Ben op");
		// After rejoining, Ben's chat is public again, so his team chat mode ended when he quit.
		assertTrue(type("Ben: hi").startsWith("[Anna] <Ben> hi\n"));
	}

	@Test
	void reloadCountsDownThenReloadsAndPassesOtherCommandsOn() {
		type("join Anna op", "join Ben", "Anna: /tc on");
		// Ben holds no permission, so the command passes on to the server, which has no command of
		// that name.
		assertEquals("[Ben] Unknown command\n", type("Ben: /reload"));
		// Only the exact line "/rl" starts a reload, so "/reload confirm" also passes on.
		assertEquals("[Anna] Unknown command\n", type("Anna: /reload confirm"));
		assertTrue(type("Anna: /rl").endsWith("[Ben] §4§lServer-Reload countdown started!\n[console] §4§lServer-Reload countdown started!\n"
				+ "[Anna] §c3\n[Ben] §c3\n[console] §c3\n"));
		// The countdown leaves the server running: chat goes on while it waits.
		assertTrue(type("Ben: still here").startsWith("[Anna] <Ben> still here\n"));
		// "3" came at once; each further number comes 20 ticks after the one before.
		assertEquals("", ticks(19));
		assertTrue(ticks(1).startsWith("[Anna] §c2\n"));
		assertTrue(ticks(20).startsWith("[Anna] §c1\n"));
		assertEquals("", ticks(19));
		// Drops the lines Anna and the console received, and keeps the plug-in's stop and start
		// output and what Ben receives.
		List<String> seen = ticks(1).lines().filter(line -> !line.startsWith("[Anna]") && !line.startsWith("[console]")).collect(Collectors.toList());
		assertEquals(List.of("[ServerTeam] Successfully saved configs!", "[ServerTeam] stopped v1.0", "[ServerTeam] v1.0 coded by ExampleDev",
				"[Ben] §2Successfully reloaded the Server!"), seen);
		// The reload built a new plug-in instance, so Anna's team chat mode is gone and her chat
		// is public.
		assertTrue(type("Anna: hi").startsWith("[Anna] <Anna> hi\n"));
	}

	@Test
	void deniedWordsStopChatInPublicAndInTeamChatMode() throws Exception {
		Files.writeString(file("deniedWords.yml"), "#header\n\nbadword\n");
		// Rebuilt so the plug-in reads the edited file when it enables.
		server = new Server(new File("classes"));
		type("join Anna op", "join Ben", "Anna: /tc on");
		// "BadWord" inside a longer message still matches, so words are found anywhere in the
		// message and without regard to case.
		assertEquals("[Ben] " + MainST.prefix + "§cYour message contains a denied word!\n", type("Ben: what a BadWord"));
		assertEquals(toAnna + "§cYour message contains a denied word!\n", type("Anna: badword"));
		// The header line of the file does not count as a denied word.
		assertEquals("[Anna] <Ben> #header\n[Ben] <Ben> #header\n[console] <Ben> #header\n", type("Ben: #header"));
	}
}

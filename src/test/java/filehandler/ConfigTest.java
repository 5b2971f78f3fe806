/*
 * Checks which value MessageConfig and TeamConfig return for each key after their file is written
 * into the plug-in's folder. Each file opens with a comment line and a blank line, and mixes
 * "key:value" lines with "key: value" lines.
 */
package filehandler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Which line MessageConfig and TeamConfig read for each key, with and without a space after the colon. */
class ConfigTest {

	/**
	 * Relative to the working folder, so it is the same folder the plug-in itself writes to during
	 * tests.
	 */
	private final Path folder = Path.of("plugins", "ServerTeam");

	@Test
	void messageConfigReadsEachKeyFromItsLine() throws Exception {
		// Does nothing when the folder already exists, so either test may run first.
		Files.createDirectories(folder);
		Files.writeString(folder.resolve("messages.yml"),
				"#\n\nfirstJoinMessage:a\njoinMessage: b\nquitMessage:c\ncleanedChat: d\nreloadMessage:e\nreloadSuccessMessage: f");
		// Created only after messages.yml holds these lines.
		MessageConfig messages = new MessageConfig();
		// The expected values carry no leading space, so a space after the colon must not end up
		// in the value.
		assertEquals("a", messages.requestString("firstJoinMessage"));
		assertEquals("b", messages.requestString("joinMessage"));
		assertEquals("c", messages.requestString("quitMessage"));
		assertEquals("d", messages.requestString("clearedChat"));
		assertEquals("e", messages.requestString("reloadMessage"));
		assertEquals("f", messages.requestString("reloadSuccessMessage"));
	}

	@Test
	void teamConfigReadsEachKeyFromItsLine() throws Exception {
		Files.createDirectories(folder);
		Files.writeString(folder.resolve("team.yml"), "#\n\nOwner:a\nAdmin: b\nModerator:c\nSupporter: d\nText:e");
		TeamConfig team = new TeamConfig();
		assertEquals("a", team.requestString("Owner"));
		assertEquals("b", team.requestString("Admin"));
		assertEquals("c", team.requestString("Moderator"));
		assertEquals("d", team.requestString("Supporter"));
		assertEquals("e", team.requestString("Text"));
	}
}

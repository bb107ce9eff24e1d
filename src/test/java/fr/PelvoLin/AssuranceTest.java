/*
 * Tests the plugin end to end through Server. Each test builds a new server in a fresh directory
 * and feeds it text lines the way a console or player would type them. It then checks the chat
 * lines recorded on each Player, the inventory they have open and their balance. The tests cover
 * the info, help, status, reload, list, menu, buy and death paths.
 */
package fr.PelvoLin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class AssuranceTest {

	/**
	 * Chat prefix expected in front of most replies, with colour codes written as § pairs.
	 */
	static final String P = "§b§lAssurance ";
	/**
	 * JUnit builds a new instance for each test, so each test gets a new folder and a newly copied
	 * config.yml that earlier edits have not touched.
	 */
	File dir = new File("target/" + System.nanoTime());
	Server s;
	Player a;

	@Before
	public void start() throws Exception {
		s = new Server(dir);
		a = s.player("Alice");
	}

	/**
	 * "Name /cmd" is a player command, "Name die" and "Name click N" are events, and any other
	 * line is a console command.
	 */
	void run(String... lines) throws Exception {
		for (String l : lines) s.handle(l);
	}

	/**
	 * Checks only Alice's newest message, and errors if she has received none.
	 */
	void see(String m) {
		assertEquals(m, a.msgs.get(a.msgs.size() - 1));
	}

	@Test
	public void info() throws Exception {
		run("Alice /assurance", "Alice /assu");
		assertEquals("§f§m--------§r §b§lAssurance§r §f§m--------", a.msgs.get(0));
		// Both labels must print the same five-line block.
		assertEquals(a.msgs.subList(0, 5), a.msgs.subList(5, 10));
	}

	@Test
	public void help() throws Exception {
		run("Alice /assu help");
		assertEquals(6, a.msgs.size());
		see("§9/assu menu : §fopen menu");
	}

	@Test
	public void status() throws Exception {
		run("Alice /assu status", "Alice /assu status now");
		assertEquals(3, a.msgs.size());
		see("§9Status: §cNot insured");
		run("lp user Alice permission set assurance.default", "Alice /assu status");
		see("§9Status: §ainsured");
		// Any console message now fails the test, so the bare console command must stay silent,
		// including the "/assurance" usage reply.
		s.console = m -> fail(m);
		run("assurance");
	}

	@Test
	public void reload() throws Exception {
		run("Alice /assu reload");
		see(P + "§cNo permission.");
		Path f = dir.toPath().resolve("plugins/AssuranceRP/config.yml");
		// Changes the prefix colour on disk, so the reload reply can only match if the file was
		// read again.
		Files.write(f, new String(Files.readAllBytes(f)).replace("&b&l", "&e").getBytes());
		run("lp user Alice permission set assurance.admin", "Alice /assu reload");
		see("§eAssurance §aReload complete.");
	}

	@Test
	public void list() throws Exception {
		run("lp user Bob permission set assurance.default", "Alice /assu list");
		// Bob exists only because lp created him; the list runs in player creation order, so Alice
		// comes first from start.
		assertEquals(Arrays.asList(P + "§a§lHas insurance :", "§3- §bAlice > §cfalse", "§3- §bBob > §ctrue"), a.msgs);
	}

	@Test
	public void menu() throws Exception {
		run("Alice /assu menu");
		// Expected menu: nine slots, insurance paper in slot 4 and a close barrier in slot 8, as
		// Inventory.toString prints them.
		assertEquals("§3§lInsurance (9 slots), 4: PAPER §aInsurance Default [§3§lPrice: §b50 000$], "
				+ "8: BARRIER §c§lClose []", a.open.toString());
	}

	@Test
	public void buy() throws Exception {
		Player b = s.player("Bob");
		// Click 9 is Alice's own slot 0 (9 minus 9 menu slots), which holds paper, and click 0 is
		// an empty menu slot; neither may buy or close.
		run("eco give Alice 60000", "eco give Bob 40000", "give Alice paper", "Alice /assu menu", "Alice click 9",
				"Alice click 0");
		assertNotNull(a.open);
		run("Alice click 4", "Bob /assu menu", "Bob click 4");
		assertNull(a.open);
		// The purchase is announced to both players, and Bob, with only 40000, is refused.
		assertEquals(Arrays.asList(P + "§aInsurance bought.", P + "§eAlice is insured."), a.msgs);
		assertEquals(Arrays.asList(P + "§eAlice is insured.", P + "§cYou need 50 000$."), b.msgs);
		run("Alice /assu menu", "Alice click 4", "Bob /assu menu", "Bob click 8");
		see(P + "§cAlready insured.");
		assertNull(b.open);
		// 60000 minus one 50000 purchase gives 10000, so the second click charged nothing; Bob
		// kept 40000 and slot 8 closed his menu.
		assertEquals(10000, a.balance, 0);
		assertEquals(40000, b.balance, 0);
	}

	@Test
	public void death() throws Exception {
		run("eco give Alice 1000", "Alice die");
		// Uninsured, Alice loses 600 of her 1000; once insured, the second death costs nothing and
		// she keeps 400.
		see(P + "§cYou lost 600$.");
		run("lp user Alice permission set assurance.default", "Alice die");
		see(P + "§aYou lose nothing.");
		assertEquals(400, a.balance, 0);
	}
}

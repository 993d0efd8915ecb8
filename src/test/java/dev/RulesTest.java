/*
 * Checks the refusals and limits behind the jobs with the same Game helper. Where silence matters,
 * the tests compare printed text or YAML contents exactly.
 */
package dev;

import static dev.Game.SETUP;
import static dev.Game.file;
import static dev.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

/** The rules and branches that the jobs rest on. */
class RulesTest {

	@Test
	void commandsWithoutTheirPermissionDoNothing() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		game.waiting("A", "B");
		has(game.run("cmd A /settimelobby", "cmd A /setarena"), "[A] §c§lYou Dont Have Permission\n[A] §c§lYou Dont Have Permission\n");
		// Non-ops get no output for these commands, and no case block appears above the spawn at 0
		// 64 0.
		assertEquals("block 0 65 0: AIR\n", game.run("cmd A /setchest", "cmd A /coins A 50", "cmd A /start", "block 0 65 0"));
		has(game.run("look A", "look B"), "A at world 10.0", "B at world 10.0");
		has(file("coins.yml"), "A:\n  Coins: 100");
	}

	@Test
	void buyingWithTooFewCoinsBuysNothing() throws Exception {
		Game game = new Game();
		// Taking away 50 leaves B with 50 coins, below the 100 that the kit costs.
		game.run("join Op", "op Op", "join B", "cmd Op /coins B -50", "wait 1", "hold B 4", "use B");
		has(game.run("click B 13", "look B"), "[B] §cYou Dont Have Enough Coins", "13: DIAMOND_SWORD:0 x1 \"§cStarter Kit\"");
		has(game.run("hold B 0", "use B", "look B"), "0: STAINED_CLAY:14 x1 \"§cNo Coins\" [§6§lPrice: 1000 Coins]");
		assertEquals("[B] §cYou Dont Have Enough Coins\n", game.run("click B 0", "click B 44"));
		has(file("coins.yml"), "B:\n  Coins: 50");
	}

	@Test
	void clicksOnEmptySlotsAndOutsideMenusDoNothing() throws Exception {
		Game game = new Game();
		game.run("join Op", "op Op", "move Op 5 64 5", "cmd Op /setchest", "join B", "wait 1", "hold B 4", "use B");
		// Slot -999 is a click outside the window; neither it nor an empty slot prints anything.
		assertEquals("", game.run("click B 0", "click B -999", "hold B 2", "use B 5 65 5", "click B 1", "click B -999"));
	}

	@Test
	void countdownRunsOnlyWhileEnoughWaitAndStartsOver() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		game.waiting("B");
		// One waiting player is below Players 2, so the clock still shows 60 after 61 seconds.
		has(game.run("wait 61", "look B"), "B at world 10.0", "§a§lStart: §f§l60");
		game.waiting("C");
		has(game.run("wait 60", "look B", "look C"), "B at world 100.0", "C at world 100.0");
		game.waiting("D");
		// A new waiting lobby starts counting from 60 again.
		has(game.run("wait 1", "look D"), "§a§lStart: §f§l60");
	}

	@Test
	void onlyPlayersInGameCountKillsAndDeaths() throws Exception {
		Game game = new Game();
		game.playing("A", "B");
		// Only A's deaths in the game count, giving 2: Op is not in the game, and A killing itself
		// adds no kill.
		game.run("die A Op", "wait 1", "die Op A", "wait 1", "die A A");
		assertEquals("A:\n  Kills: 0\n  deaths: 2\nB:\n  Kills: 0\n", file("stats.yml"));
	}

	@Test
	void unnamedAndOtherItemsCanBeDropped() throws Exception {
		PluginManager events = new Game().server.getPluginManager();
		ItemStack quit = new ItemStack(Material.BED);
		ItemMeta meta = quit.getItemMeta();
		meta.setDisplayName("Quit");
		quit.setItemMeta(meta);
		// A BED named Quit without the colour code, and an unnamed stone, can both be dropped.
		assertFalse(events.callEvent(new PlayerDropItemEvent(new Item(quit))).isCancelled());
		assertFalse(events.callEvent(new PlayerDropItemEvent(new Item(new ItemStack(Material.STONE)))).isCancelled());
	}
}

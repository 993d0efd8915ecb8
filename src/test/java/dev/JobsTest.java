/*
 * Drives the plug-in end to end through Game: each test starts a server in a cleared
 * plugins/SkyGame folder, types console actions, and checks the printed output and the YAML files
 * the plug-in writes. SETUP places the waiting lobby, the arena, the lobby and a join sign at 3 64
 * 3, and most flows build on it. Because wait runs 20 scheduler ticks per second, timers are
 * checked by waiting to just before and just after their limits.
 */
package dev;

import static dev.Game.SETUP;
import static dev.Game.file;
import static dev.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** One test for each job of the plug-in, driven as a user drives the console. */
class JobsTest {

	@Test
	void startWritesDefaultsAndARestartReadsThem() throws Exception {
		Game game = new Game();
		// With no actions, run returns only what the start printed, so this also proves that
		// creating the files logged no stack trace.
		assertEquals("SkyGame 1.0 enabled\n", game.run());
		// file throws when a file is absent, so this loop checks only that each default file
		// exists.
		for(String name : new String[] {"Scoreboard", "Wins", "Losses", "Sign", "Messages", "Gamesettings", "Menus", "Upgrdes"}) {
			file(name + ".yml");
		}
		has(file("Gamesettings.yml"), "Time: 1200", "Players: 2", "secintimelobby: 60");
		// Changing the kit item type and restarting shows that the item is read from Menus.yml at
		// start.
		Files.writeString(Game.DIR.resolve("Menus.yml"), file("Menus.yml").replace("type: BOW", "type: BED"));
		game.restart();
		has(game.run("join A", "wait 1", "look A"), "slot 4: BED:0 x1 \"§a§lKit Selector\"");
	}

	@Test
	void setLobbyWaitingLobbyAndArena() throws Exception {
		Game game = new Game();
		has(game.run("join A", "cmd A /setlobby"), "[A] §c§lYou Dont Have Permission");
		has(game.run(SETUP), "[Op] §b§lYou Set Timelobby", "[Op] §e§lYou Set Arena For Game", "[Op] §a§lYou Set Lobby Now");
		// Each key stores a world name and coordinates; the x values 20, 10 and 100 match the
		// moves in SETUP.
		has(file("Locations.yml"), "Lobby:\n  name: world\n  x: 20.0", "Timelobby:\n  name: world\n  x: 10.0", "Arena:\n  name: world\n  x: 100.0");
	}

	@Test
	void setChestPlacesACaseBlockAbove() throws Exception {
		// The case block goes one above the player's feet: standing at y 64 gives a frame at y 65.
		has(new Game().run("join Op", "op Op", "move Op 5 64 5", "cmd Op /setchest", "block 5 65 5"), "block 5 65 5: ENDER_PORTAL_FRAME");
	}

	@Test
	void joinSendsToTheLobbyWithStarterCoinsKeysAndItems() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		has(game.run("join B", "wait 1", "look B"), "B at world 20.0 64.0 20.0", "slot 0: BLAZE_POWDER:0 x1 \"§a§lUpgrade Menu\"",
				"slot 4: BOW:0 x1 \"§a§lKit Selector\"", "sidebar: §a§lSkyGame\n    §a \n    §e§lName: §aB\n    §a§lCoins: §e100\n    §c§lKeys: §b1\n"
						+ "    §e§lKit: §a§lnone\n    §b\n    §6§lWins: §f0\n    §c§lLosses: §f0\n    §e \n    §eWWW.minigames.example");
		// Only a first join gives them.
		game.run("cmd Op /coins B 50");
		// The restart keeps coins.yml, so B rejoins with 100 + 50 = 150 rather than another 100 on
		// top, and still has 1 key.
		game.restart();
		has(game.run("join B", "wait 1", "look B"), "§a§lCoins: §e150", "§c§lKeys: §b1");
	}

	@Test
	void signBecomesAJoinSign() throws Exception {
		// Only the first line [skygame] is typed; the plug-in fills all four lines, ending with
		// the 0/8 count.
		has(new Game().run("join Op", "sign Op 3 64 3 [skygame]|||", "block 3 64 3"), "SIGN_POST §e§lSkyGame|§a§lJoin|§9Normal|§f0/8");
	}

	@Test
	void joinAGameBySign() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		has(game.waiting("B"), "[B] §aSkyGame §cB §eJoined The Game §b(1/8)");
		String look = game.run("wait 1", "look B");
		has(look, "B at world 10.0 70.0 10.0", "slot 4: BOW:0 x1 \"§a§lKit Selector\"", "slot 8: BED:0 x1 \"§cQuit\"", "§f§lPlayers: §c§l1",
				"§e§lKit: §a§lnone", "§a§lStart: §f§l60");
		// The waiting lobby takes the upgrade item out of slot 0 and adds the quit bed in slot 8.
		assertFalse(look.contains("slot 0:"), look);
		// B and these seven make eight, which still fit; the ninth, J, is refused and stays in the
		// lobby.
		assertFalse(game.waiting("C", "D", "E", "F", "G", "H", "I").contains("Full"));
		has(game.waiting("J"), "[J] §cThe Game Is Full");
		has(game.run("look J"), "J at world 20.0 64.0 20.0");
	}

	@Test
	void quitBedLeavesTheWaitingLobby() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		game.waiting("B");
		has(game.run("wait 1", "hold B 8", "use B"), "[B] §aSkyGame §eB §bLeft The Game");
		String look = game.run("look B");
		has(look, "B at world 20.0 64.0 20.0", "slot 0: BLAZE_POWDER", "slot 4: BOW");
		assertFalse(look.contains("slot 8:"), look);
	}

	@Test
	void kitShopSellsAndSelectsTheStarterKit() throws Exception {
		Game game = new Game();
		has(game.run("join B", "wait 1", "hold B 4", "use B", "look B"), "open: §6§lShop\n    13: DIAMOND_SWORD:0 x1 \"§cStarter Kit\" [§e§lPrice: 100 Coins]");
		has(game.run("click B 13"), "[B] §aYou Buying Starter Kit");
		// After the purchase the kit name turns green, and a second click on slot 13 selects the
		// kit, taking coins from 100 to 0.
		has(game.run("use B", "look B"), "13: DIAMOND_SWORD:0 x1 \"§aStarter Kit\"");
		has(game.run("click B 13", "wait 1", "look B"), "§e§lKit: §a§lStarter", "§a§lCoins: §e0");
	}

	@Test
	void upgradeMenuSellsUpgradeI() throws Exception {
		Game game = new Game();
		// Adding 900 to the starting 100 gives exactly the 1000 price of Upgrade I, so the sale
		// leaves 0.
		game.run("join Op", "op Op", "join B", "cmd Op /coins B 900", "wait 1");
		has(game.run("use B", "look B"), "open: §a§lUpgrades\n    0: STAINED_CLAY:4 x1 \"§aUpgrade I\"", "44: ENDER_CHEST:0 x1 \"§aBuy Ender Chest\" [§b§lPrice: 20,000 Coins]");
		has(game.run("click B 0", "wait 1", "use B", "look B"), "[B] §aYou've upgraded This Kit", "0: STAINED_CLAY:5 x1 \"§aYet\"", "§a§lCoins: §e0");
	}

	@Test
	void caseKeyGivesCoinsOneTimeInFour() throws Exception {
		// Keys.yml exists before the start, so B begins with 200 keys, one for each opening below.
		Game game = new Game("Keys.yml", "B:\n  Keys: 200\n");
		game.run("join Op", "op Op", "move Op 5 64 5", "cmd Op /setchest", "join B", "wait 1", "hold B 2");
		has(game.run("use B 5 65 5", "look B"), "open: §a§lCases\n    0: ENDER_CHEST:0 x1 \"§6§lKey\"\n", "    8: ENDER_CHEST:0 x1 \"§6§lKey\"\n  sidebar");
		int wins = 0;
		for(int i = 0; i < 200; i++) {
			wins += game.run("use B 5 65 5", "click B 0").contains("[B] §bB §aGot 100 Coins From Key\nSound SKELETON_DEATH") ? 1 : 0;
		}
		// Each opening pays 100 coins with a chance of one in four, so 200 tries expect 50 wins;
		// the delta of 30 accepts 20 to 80.
		assertEquals(50, wins, 30);
		// each key opens one case
		assertEquals("", game.run("click B 0"));
		// Coins are the starting 100 plus 100 per win; for example, 50 wins give 5100.
		has(game.run("wait 1", "look B"), "§a§lCoins: §e" + (100 + 100 * wins), "§c§lKeys: §b0", "open: §a§lCases\n  sidebar");
	}

	@Test
	void coinsCommandGivesCoins() throws Exception {
		Game game = new Game();
		game.run("join Op", "op Op", "join B");
		// The output is exactly this line, so the player who receives the coins gets no message.
		assertEquals("[Op] §eB §aGot 50 §eCoins\n", game.run("cmd Op /coins B 50"));
		has(game.run("cmd Op /coins"), "[Op] §aSkyGame §eType /coins player amout");
		// From the console the command returns false, so the usage from plugin.yml is shown and
		// nothing is paid: coins.yml reads 100 + 50, not 200.
		assertEquals("[CONSOLE] /coins <player> <amount>\n", game.run("cmd console /coins B 50"));
		has(file("coins.yml"), "B:\n  Coins: 150");
	}

	@Test
	void gameStartsWhenEnoughPlayersHaveWaited() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		// B pays 1000 for Upgrade I, 20,000 for the ender chest and 100 for the kit, which is
		// 21,100 in all, equal to the 21,000 given plus the starting 100. B then selects the kit.
		game.run("join B", "cmd Op /coins B 21000", "wait 1", "use B", "click B 0", "use B", "click B 44", "hold B 4", "use B", "click B 13", "use B", "click B 13");
		game.waiting("B", "C", "D");
		// After 59 seconds all three are still waiting; one second more moves them to the arena.
		has(game.run("wait 59", "look B", "look C", "look D"), "B at world 10.0", "C at world 10.0", "D at world 10.0");
		has(game.run("wait 1", "look B", "look C", "look D"), "B at world 100.0", "C at world 100.0", "D at world 100.0");
		// The bought ender chest fills slot 7, and the end clock shows 19:59, one second after
		// Time 1200 seconds, which is 20:00.
		has(game.run("wait 1", "look B"), "slot 0: DIAMOND_SWORD:0 x1 \"§aStarter Sword\" {DAMAGE_ALL=2, KNOCKBACK=2, DURABILITY=2}",
				"slot 1: GOLD_PICKAXE:0 x1 \"§aStarter Pickaxe\"", "slot 7: ENDER_CHEST:0 x1 \"§aStarter Ender Chest\"", "armour 0: DIAMOND_HELMET:0 x1 \"§aStarter Helmet\"",
				"§c§lKills: §e0", "§f§lEndGame: §e§l19:59", "§e§lKit: §a§lStarter");
	}

	@Test
	void startCommandMovesEveryWaitingPlayerAtOnce() throws Exception {
		// B's stored 10 kills don't carry into the game's sidebar count, which shows 0.
		Game game = new Game("stats.yml", "B:\n  Kills: 10\n");
		game.run(SETUP);
		game.waiting("B", "C");
		// /start moves both players in the same action, without the countdown.
		has(game.run("cmd Op /start", "look B", "look C"), "B at world 100.0", "C at world 100.0");
		has(game.run("wait 1", "look B"), "§c§lKills: §e0");
	}

	@Test
	void killsAndDeathsCountAndTheDeadRespawn() throws Exception {
		Game game = new Game();
		game.playing("A", "B");
		game.run("die B A");
		// B stays dead where it fell until the plug-in asks the server to respawn it.
		has(game.run("look B"), "B at world 100.0 70.0 100.0 0.0 0.0, dead");
		// Within a second B is respawned at the world spawn 0 64 0, and A's kill shows on its
		// sidebar.
		has(game.run("wait 1", "look A", "look B"), "§c§lKills: §e1", "B at world 0.0 64.0 0.0 0.0 0.0, alive");
		has(file("stats.yml"), "B:\n  Kills: 0\n  deaths: 1");
	}

	@Test
	void leaveGoesBackToTheLobby() throws Exception {
		Game game = new Game();
		game.playing("A", "B");
		// Both the player who leaves and the one still in the game get the leave message.
		has(game.run("cmd B /leave"), "[B] §aSkyGame §eB §bLeft The Game", "[A] §aSkyGame §eB §bLeft The Game");
		has(game.run("look B"), "B at world 20.0 64.0 20.0 0.0 0.0, alive\n  slot 0: BLAZE_POWDER:0 x1 \"§a§lUpgrade Menu\"\n  slot 4: BOW:0 x1 \"§a§lKit Selector\"\n");
	}

	@Test
	void gameEndsWithAWinFromTenKillsAndALossBelow() throws Exception {
		Game game = new Game();
		game.playing("A", "B");
		for(int i = 0; i < 10; i++) {
			// A kills B ten times and B kills A nine times; the empty action in the last round
			// keeps B at nine kills.
			game.run("die B A", "wait 0.05", i < 9 ? "die A B" : "", "wait 0.05");
		}
		// The ten rounds take 10 × 0.1 = 1 second, so after 1198 more the clock is at 1199 of 1200
		// and the game still runs.
		has(game.run("wait 1198", "look A"), "§c§lKills: §e10");
		has(game.run("wait 1", "look A"), "A at world 20.0 64.0 20.0 0.0 0.0, alive\n  slot 0: BLAZE_POWDER");
		// A, with ten kills, gets a win, and B, with nine, gets a loss.
		has(game.run("wait 1", "look A", "look B"), "§6§lWins: §f1", "§c§lLosses: §f1");
	}

	@Test
	void respawnAtTheEndStateEndsTheGameForThatPlayer() throws Exception {
		// Writing Gamesettings.yml first replaces the defaults, with an end Time of 0.
		Game game = new Game("Gamesettings.yml", "GameEnd:\n  Time: 0\nGameStart:\n  Players: 2\n  secintimelobby: 60\n");
		game.run(SETUP);
		game.waiting("A", "B");
		game.run("wait 0.1", "cmd Op /start", "die A B");
		// The first respawn sends A to the lobby with a loss message instead of back to the arena.
		has(game.run("wait 0.05", "look A"), "[A] §aA §cLost The Game", "A respawned at world 20.0 64.0 20.0");
		// A joins again and is killed until B has 10 kills
		for(int i = 1; i < 10; i++) {
			// Each round A rejoins by the sign, /start sends it in and B kills it, so B ends with
			// 1 + 9 = 10 kills.
			game.run("use A 3 64 3", "cmd Op /start", "die A B", "wait 0.05");
		}
		has(game.run("die B", "wait 0.05"), "[B] §aB §6Won The Game And Got 25 Coins From Game", "B respawned at world 20.0 64.0 20.0");
		// B's starting 100 coins plus the 25 from the win give 125.
		has(file("coins.yml"), "B:\n  Coins: 125");
	}

	@Test
	void menuItemsCantBeDropped() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		// Drops of the named lobby items in slots 0 and 4 are cancelled, so the items stay.
		has(game.run("join B", "wait 1", "drop B", "hold B 4", "drop B"), "B can't drop BLAZE_POWDER", "B can't drop BOW");
		game.waiting("B");
		has(game.run("wait 1", "hold B 8", "drop B"), "B can't drop BED");
	}

	@Test
	void blocksOfEveryGameAreRolledBack() throws Exception {
		Game game = new Game();
		game.run(SETUP);
		// Both blocks are placed before any game begins.
		game.run("place Op 100 69 100 STONE", "place Op 1 1 1 STONE");
		game.waiting("A", "B");
		// During the game, A places a block and B breaks the earlier stone, while Op, who is not
		// in the game, breaks 1 1 1.
		game.run("cmd Op /start", "place A 100 70 101 STONE", "break B 100 69 100", "break Op 1 1 1");
		has(game.run("wait 1199", "block 100 70 101", "block 100 69 100"), "block 100 70 101: STONE", "block 100 69 100: AIR");
		// When the game ends, A's block is removed and B's broken stone comes back, but Op's break
		// stays.
		has(game.run("wait 1", "block 100 70 101", "block 100 69 100", "block 1 1 1", "look A"), "block 100 70 101: AIR", "block 100 69 100: STONE", "block 1 1 1: AIR",
				"A at world 20.0");
		// A second game checks that the rollback happens again and not only once.
		game.run("use A 3 64 3", "use B 3 64 3", "cmd Op /start", "place A 100 70 102 STONE");
		has(game.run("wait 1199", "block 100 70 102"), "block 100 70 102: STONE");
		has(game.run("wait 1", "block 100 70 102", "look A"), "block 100 70 102: AIR", "A at world 20.0");
	}
}

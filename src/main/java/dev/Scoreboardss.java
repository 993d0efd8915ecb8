/*
 * Keeps sidebar text templates in Scoreboard.yml and builds three per-player sidebars from them:
 * lobby, waiting room and game. createfile writes default templates only when the file is missing.
 * Each builder reads its section, fills the placeholder on each line with live values from Coins,
 * Keys, Kits, Wins, Loses, Stats, StartGame or EndGames, translates & colour codes, and gives the
 * player a newly made scoreboard. Each builder shows its lines top to bottom in order of falling
 * score. A board does not change by itself, so new values only appear when a builder is called
 * again.
 */
package dev;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboardss {

	
	static File file = new File("plugins//SkyGame//Scoreboard.yml");
	/**
	 * The config loads once, when the class is first used; a missing file loads as empty, and
	 * createfile fills this same object before saving.
	 */
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static YamlConfiguration getconfig() {
		return config;
	}
	public static void createfile() {
		// An existing file is left alone, so edited templates survive restarts.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			config.set("scoreboardlobby.name", "&a&lSkyGame");
			config.set("scoreboardlobby.listname", "&e&lName: &a<name>");
			config.set("scoreboardlobby.listcoins", "&a&lCoins: &e<coins>");
			config.set("scoreboardlobby.listkeys", "&c&lKeys: &b<keys>");
			config.set("scoreboardlobby.listkit", "&e&lKit: &a&l<kit>");
			config.set("scoreboardlobby.listwins", "&6&lWins: &f<wins>");
			config.set("scoreboardlobby.listlosses", "&c&lLosses: &f<losses>");
			config.set("scoreboardlobby.web", "&eWWW.minigames.example");
			//WaitingScoreboard
			config.set("scoreboardtime.name", "&a&lSkyGame");
			config.set("scoreboardtime.listname","&f&lName: &e&l<name>");
			config.set("scoreboardtime.listplayer","&f&lPlayers: &c&l<player>");
			config.set("scoreboardtime.listkit","&e&lKit: &a&l<kit>");
			config.set("scoreboardtime.liststart","&a&lStart: &f&l<start>");
			config.set("scoreboardtime.web", "&eWWW.minigames.example");
			//gameScoreboard
			config.set("scoreboardgame.name", "&a&lSkyGame");
			config.set("scoreboardgame.listname", "&aName: &f<name>");
			config.set("scoreboardgame.listkills", "&c&lKills: &e<kills>");
			config.set("scoreboardgame.listEnd", "&f&lEndGame: &e&l<end>");
			config.set("scoreboardgame.listkit", "&e&lKit: &a&l<kit>");
			config.set("scoreboardgame.web", "&eWWW.minigames.example");
			save();
		}
		
		
	}
	public static void lobbyscore(Player p) {
		ScoreboardManager ma = Bukkit.getScoreboardManager();
		Scoreboard lobby = ma.getNewScoreboard();
		Objective o = lobby.registerNewObjective("lobby", "dummy");
		o.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.name")));
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Spacer lines use different strings because a sidebar keys its lines by text, and two
		// identical entries would merge into one line.
		o.getScore("§a ").setScore(20);
		// The placeholder is replaced before & codes are translated, so the substituted value goes
		// through translation as well.
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listname").replaceAll("<name>", p.getName()))).setScore(19);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listcoins").replaceAll("<coins>", new Integer(Coins.getCoins(p)).toString()))).setScore(18);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listkeys").replaceAll("<keys>", new Integer(Keys.getkeys(p)).toString()))).setScore(17);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(16);
		
		o.getScore("§b").setScore(15);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listwins").replaceAll("<wins>", new Integer(Wins.getwins(p)).toString()))).setScore(14);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.listlosses").replaceAll("<losses>",new Integer(Loses.getlosses(p)).toString()))).setScore(13);
		o.getScore("§e ").setScore(12);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardlobby.web"))).setScore(11);
		
		
		
		
		p.setScoreboard(lobby);
	}
	public static void timescore(Player p) {
		ScoreboardManager ma = Bukkit.getScoreboardManager();
		Scoreboard time = ma.getNewScoreboard();
		Objective o = time.registerNewObjective("time", "dummy");
		o.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.name")));
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.getScore("§a ").setScore(20);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listname").replaceAll("<name>", p.getName()))).setScore(19);
		// The player count is the size of intimelobby at the moment the board is built.
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listplayer").replaceAll("<player>", new Integer(Arrays.intimelobby.size()).toString()))).setScore(18);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(17);
		o.getScore("§b").setScore(16);
		// This shows the current StartGame countdown value as seconds left.
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.liststart").replaceAll("<start>", new Integer(StartGame.startgame).toString()))).setScore(15);
		o.getScore("§e ").setScore(14);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardtime.web"))).setScore(13);
		
		
		
		p.setScoreboard(time);
	}
	public static void gamescore(Player p) {
		ScoreboardManager ma = Bukkit.getScoreboardManager();
		Scoreboard game = ma.getNewScoreboard();
		Objective o = game.registerNewObjective("game", "dummy");
		o.setDisplayName(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.name")));
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.getScore("§a ").setScore(20);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listname").replaceAll("<name>", p.getName()))).setScore(19);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listkills").replaceAll("<kills>", new Integer(Stats.getkills(p)).toString()))).setScore(18);
		o.getScore("§b").setScore(17);
		// The <end> placeholder becomes endgame/60 by integer division, so 125 gives 2, and then
		// ':' plus secgame is added after the whole template line.
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listEnd").replaceAll("<end>", new Integer(EndGames.endgame/60).toString())+":"+EndGames.secgame)).setScore(16);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.listkit").replaceAll("<kit>", Kits.getkit(p)))).setScore(15);
		o.getScore("§e ").setScore(14);
		o.getScore(ChatColor.translateAlternateColorCodes('&', getconfig().getString("scoreboardgame.web"))).setScore(13);
		
		// The new board replaces whichever board the player had before, including one from the
		// other two builders.
		p.setScoreboard(game);
		
		
		
		
		
	}
}

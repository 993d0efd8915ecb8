// Stand-in for the game server (not the server itself), see README: it loads the plug-ins in
// plugins/ and reads one console action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface that the running server implements; this one is a class that
 * loads plug-in jars by their plugin.yml and runs one console action per exec call. Scheduler
 * ticks happen only on a wait action, 20 per second, so no time passes between actions.
 */
public class Server {

	public final PrintStream out;
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.exec(line);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads a plug-in jar (or class folder) by its plugin.yml: creates the main class and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		for(Map.Entry<?, ?> command : ((Map<?, ?>) yml.get("commands")).entrySet()) {
			String name = command.getKey().toString().toLowerCase();
			commands.put(name, plugin);
			usages.put(name, command.getValue() instanceof Map<?, ?> keys && keys.get("usage") != null ? keys.get("usage").toString() : "/" + name);
		}
		plugin.onEnable();
		out.println(yml.get("name") + " " + yml.get("version") + " enabled");
	}

	/** Runs one console action; see README for the list. */
	public void exec(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch(a[0]) {
			case "" -> {
			}
			case "join" -> join(a[1]);
			case "op" -> player(a[1]).op = true;
			case "cmd" -> command(a[1].equalsIgnoreCase("console") ? new CommandSender("CONSOLE") : player(a[1]), a[2].replaceFirst("^/", ""), Arrays.copyOfRange(a, 3, a.length));
			case "wait" -> {
				for(long t = Math.round(Double.parseDouble(a[1]) * 20); t > 0; t--) {
					scheduler.tick();
				}
			}
			case "move" -> player(a[1]).teleport(new Location(world, number(a[2]), number(a[3]), number(a[4]), a.length > 5 ? (float) number(a[5]) : 0, a.length > 6 ? (float) number(a[6]) : 0));
			case "hold" -> player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			case "use" -> {
				Player p = player(a[1]);
				Block b = a.length > 2 ? block(a, 2) : null;
				pluginManager.callEvent(new PlayerInteractEvent(p, b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), b));
			}
			case "click" -> click(player(a[1]), Integer.parseInt(a[2]));
			case "sign" -> sign(player(a[1]), block(a, 2), line.trim().split("\\s+", 6)[5]);
			case "place" -> {
				Player p = player(a[1]);
				Block b = block(a, 2);
				b.setType(material(a[5]));
				pluginManager.callEvent(new BlockPlaceEvent(p, b));
			}
			case "break" -> {
				Player p = player(a[1]);
				Block b = block(a, 2);
				pluginManager.callEvent(new BlockBreakEvent(p, b));
				b.setType(Material.AIR);
			}
			case "drop" -> drop(player(a[1]));
			case "die" -> die(player(a[1]), a.length > 2 ? player(a[2]) : null);
			case "look" -> look(player(a[1]));
			case "block" -> out.println("block " + a[1] + " " + a[2] + " " + a[3] + ": " + block(a, 1));
			default -> out.println("Unknown action: " + a[0]);
			}
		} catch(ArrayIndexOutOfBoundsException e) {
			out.println("Missing words: " + line);
		} catch(IllegalArgumentException e) {
			out.println(e.getMessage());
		}
	}

	private Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if(p == null) {
			throw new IllegalArgumentException("Unknown player: " + name);
		}
		return p;
	}

	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch(IllegalArgumentException e) {
			throw new IllegalArgumentException("Unknown material: " + name);
		}
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(new Location(world, number(a[from]), number(a[from + 1]), number(a[from + 2]), 0, 0));
	}

	private void join(String name) {
		if(players.containsKey(name.toLowerCase())) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player p = new Player(name, world.getSpawnLocation());
		players.put(name.toLowerCase(), p);
		out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	/** A command is looked up in plugin.yml's commands; false from the plug-in shows its usage (or /NAME). */
	private void command(CommandSender sender, String name, String[] args) {
		JavaPlugin plugin = commands.get(name.toLowerCase());
		if(plugin == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if(!plugin.onCommand(sender, new Command(name.toLowerCase()), name, args)) {
				sender.sendMessage(usages.get(name.toLowerCase()));
			}
		} catch(RuntimeException e) {
			out.println("Error in command " + name + ": " + e);
		}
	}

	/** Slot -999 is a click outside the window. */
	private void click(Player p, int slot) {
		Inventory open = p.getOpenInventory();
		if(open == null) {
			throw new IllegalArgumentException(p.getName() + " has no inventory open");
		}
		pluginManager.callEvent(new InventoryClickEvent(p, open, slot));
	}

	private void sign(Player p, Block b, String text) {
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for(int i = 0; i < 4; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		b.setType(Material.SIGN_POST);
		pluginManager.callEvent(new SignChangeEvent(lines));
		org.bukkit.block.Sign state = (org.bukkit.block.Sign) b.getState();
		for(int i = 0; i < 4; i++) {
			state.setLine(i, lines[i]);
		}
		state.update();
	}

	/** A cancelled drop keeps the item. */
	private void drop(Player p) {
		ItemStack item = p.getItemInHand();
		if(item == null) {
			throw new IllegalArgumentException(p.getName() + " holds nothing");
		}
		if(pluginManager.callEvent(new PlayerDropItemEvent(new Item(item))).isCancelled()) {
			out.println(p.getName() + " can't drop " + item);
		} else {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
			out.println(p.getName() + " dropped " + item);
		}
	}

	/** The player stays dead until something calls respawn. */
	private void die(Player p, Player killer) {
		p.dead = true;
		p.killer = killer;
		out.println(p.getName() + " died" + (killer == null ? "" : ", killed by " + killer.getName()));
		pluginManager.callEvent(new PlayerDeathEvent(p));
	}

	public void respawn(Player p) {
		if(p.dead) {
			PlayerRespawnEvent e = pluginManager.callEvent(new PlayerRespawnEvent(p, world.getSpawnLocation()));
			p.dead = false;
			p.teleport(e.getRespawnLocation());
			out.println(p.getName() + " respawned at " + p.getLocation());
		}
	}

	private void look(Player p) {
		out.println(p.getName() + " at " + p.getLocation() + (p.dead ? ", dead" : ", alive"));
		show("slot ", p.getInventory());
		show("armour ", p.getInventory().getArmour());
		if(p.getOpenInventory() != null) {
			out.println("  open: " + p.getOpenInventory().getName());
			show("  ", p.getOpenInventory());
		}
		Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if(sidebar != null) {
			out.println("  sidebar: " + sidebar.getDisplayName());
			sidebar.getLines().forEach(entry -> out.println("    " + entry));
		}
	}

	private void show(String prefix, Inventory inventory) {
		for(int i = 0; i < inventory.getSize(); i++) {
			if(inventory.getItem(i) != null) {
				out.println("  " + prefix + i + ": " + inventory.getItem(i));
			}
		}
	}
}

// Stand-in for a Bukkit server with Vault, an economy and a permissions plug-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Economy economy = new Economy();
	public CommandSender console = System.out::println;

	public Server(File dir) throws Exception {
		Bukkit.server = this;
		Map<String, Object> y = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) y.get("name");
		JavaPlugin pl = (JavaPlugin) Class.forName((String) y.get("main")).getConstructor().newInstance();
		pl.init(new File(dir, "plugins/" + name));
		plugins.put(name, pl);
		((Map<String, Map<String, List<String>>>) y.get("commands")).forEach((n, v) -> {
			Command c = new Command(n);
			commands.put(n, c);
			for (String a : v.get("aliases")) commands.put(a, c);
		});
		pl.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server s = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				s.handle(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void handle(String line) throws Exception {
		String[] w = line.split(" ", 3);
		if (w.length > 1 && w[1].startsWith("/")) {
			dispatchCommand(player(w[0]), line.substring(w[0].length() + 2));
		} else if (line.matches("\\S+ die")) {
			callEvent(new PlayerDeathEvent(player(w[0])));
		} else if (line.matches("\\S+ click \\d+")) {
			Player p = player(w[0]);
			if (p.open != null) callEvent(new InventoryClickEvent(p, Integer.parseInt(w[2])));
		} else {
			dispatchCommand(console, line);
		}
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/**
	 * Also runs the eco, give and lp lines itself, which Bukkit leaves to other plug-ins, and
	 * returns nothing where Bukkit returns a boolean.
	 */
	public void dispatchCommand(CommandSender s, String line) {
		String[] w = line.split(" ");
		Command c = commands.get(w[0].toLowerCase());
		if (c != null) {
			c.execute(s, w[0], Arrays.copyOfRange(w, 1, w.length));
		} else if (line.matches("eco give \\S+ [0-9.]+")) {
			economy.depositPlayer(player(w[2]), Double.parseDouble(w[3]));
		} else if (line.matches("give \\S+ \\w+")) {
			player(w[1]).inv.setItem(0, new ItemStack(Material.valueOf(w[2].toUpperCase())));
		} else if (line.matches("lp user \\S+ permission set \\S+")) {
			player(w[2]).perms.add(w[5]);
		} else {
			s.sendMessage("Unknown command: " + line);
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Goes to every player regardless of permission and skips the console, unlike Bukkit's
	 * broadcastMessage.
	 */
	public void broadcastMessage(String m) {
		for (Player p : players.values()) p.sendMessage(m);
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public <T> T load(Class<T> c) {
		return c.isInstance(economy) ? c.cast(economy) : null;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The plugin argument is ignored, unlike Bukkit, which ties the listener to it.
	 */
	public void registerEvents(Listener l, JavaPlugin pl) {
		listeners.add(l);
	}

	public void callEvent(Object e) throws Exception {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				// Unlike Bukkit, there are no priorities or cancellation checks; handlers run in
				// list and reflection order.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e)) m.invoke(l, e);
			}
		}
	}
}

// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	public final List<String> msgs = new ArrayList<>();
	public final Set<String> perms = new HashSet<>();
	public Inventory open;
	public final Inventory inv = new Inventory(36, "");
	public double balance;
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String node) {
		// Only nodes added to perms count, with no op status or plugin.yml defaults as in Bukkit.
		return perms.contains(node);
	}

	public void sendMessage(String m) {
		msgs.add(m);
		System.out.println("[" + name + "] " + m);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println("[" + name + "] opens " + inv);
	}

	public void closeInventory() {
		open = null;
		System.out.println("[" + name + "] closes the inventory");
	}
}

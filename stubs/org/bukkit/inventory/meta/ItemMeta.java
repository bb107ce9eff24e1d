// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

	private String name;
	private List<String> lore = new ArrayList<>();

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		// Keeps the caller's list, where Bukkit copies it.
		this.lore = lore;
	}

	@Override
	public String toString() {
		return name + " " + lore;
	}
}

// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player p;
	private final Inventory inv;
	private final ItemStack item;

	public InventoryClickEvent(Player p, Inventory inv, ItemStack item) {
		this.p = p;
		this.inv = inv;
		this.item = item;
	}

	public Player getWhoClicked() {
		return p;
	}

	public Inventory getInventory() {
		return inv;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public void setCancelled(boolean c) {
	}
}

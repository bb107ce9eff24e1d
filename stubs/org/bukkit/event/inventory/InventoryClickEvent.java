// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player p;
	private final int slot;

	public InventoryClickEvent(Player p, int slot) {
		this.p = p;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return p;
	}

	public Inventory getInventory() {
		return p.open;
	}

	public ItemStack getCurrentItem() {
		int k = slot - p.open.getSize();
		return k < 0 ? p.open.getItem(slot) : p.inv.getItem(k);
	}

	public int getRawSlot() {
		return slot;
	}

	/**
	 * Empty here; in Bukkit, cancelling stops the click from moving the item.
	 */
	public void setCancelled(boolean c) {
	}
}

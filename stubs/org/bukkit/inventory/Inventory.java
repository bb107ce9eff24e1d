// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

/**
 * A concrete class here, while Bukkit's Inventory is an interface.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int i, ItemStack item) {
		items[i] = item;
	}

	public ItemStack getItem(int i) {
		return i >= 0 && i < items.length ? items[i] : null;
	}

	@Override
	public String toString() {
		String s = name + " (" + items.length + " slots)";
		for (int i = 0; i < items.length; i++) if (items[i] != null) s += ", " + i + ": " + items[i];
		return s;
	}
}

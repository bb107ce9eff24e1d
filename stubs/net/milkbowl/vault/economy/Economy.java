// Stand-in for Vault's Economy and an economy plug-in.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public class Economy {

	public double getBalance(Player p) {
		return p.balance;
	}

	public void depositPlayer(Player p, double amount) {
		set(p, p.balance + amount);
	}

	public void withdrawPlayer(Player p, double amount) {
		if (p.balance >= amount) set(p, p.balance - amount);
	}

	private void set(Player p, double balance) {
		p.balance = balance;
		System.out.println("[eco] " + p.getName() + " has " + balance);
	}
}

// Stand-in for Vault's Economy and an economy plug-in.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public class Economy {

	public double getBalance(Player p) {
		return p.balance;
	}

	public void depositPlayer(Player p, double amount) {
		p.balance += amount;
		System.out.println("[eco] " + p.getName() + " has " + p.balance);
	}

	public void withdrawPlayer(Player p, double amount) {
		// A short balance is silently ignored; Vault returns an EconomyResponse instead.
		if (p.balance >= amount) depositPlayer(p, -amount);
	}
}

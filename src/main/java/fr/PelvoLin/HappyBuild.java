/*
 * Enables the plugin. It writes the default config if none exists and loads the Economy service
 * into a static field. It then registers the assurance command executor and the death listener,
 * each given this plugin.
 */
package fr.PelvoLin;

import fr.PelvoLin.Command.CommandsAssurance;
import fr.PelvoLin.autres.Death;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class HappyBuild extends JavaPlugin {

	/**
	 * Static, so other classes can reach it. Set by setupEconomy, and null when no Economy service
	 * is registered.
	 */
	public static Economy economy;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		setupEconomy();
		getCommand("assurance").setExecutor(new CommandsAssurance(this));
		getServer().getPluginManager().registerEvents(new Death(this), this);
	}

	public boolean setupEconomy() {
		economy = getServer().getServicesManager().load(Economy.class);
		return economy != null;
	}
}

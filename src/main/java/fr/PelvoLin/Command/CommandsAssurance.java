/*
 * Handles the assurance command for players. With no argument it prints an info banner; with one
 * argument it dispatches on status, help, reload, list or menu. Chat text is built from the plugin
 * config's Chat.Prefix and permission keys, with & turned into the § color prefix. The menu
 * subcommand builds the nine-slot inventory whose clicks the Death listener handles by matching
 * its title.
 */
package fr.PelvoLin.Command;

import fr.PelvoLin.HappyBuild;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandsAssurance implements CommandExecutor {

	/**
	 * Plugin instance that supplies the config values and the setupEconomy check used by the menu
	 * subcommand.
	 */
	private HappyBuild main;
	
	public CommandsAssurance(HappyBuild happyBuild) {
		this.main = happyBuild;
	}

	/**
	 * Returns true on every path, so Bukkit never shows the command's usage text. Non-player
	 * senders, more than one argument, and unknown subcommands produce no output.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("assurance")) {
				if (args.length == 0) {
					p.sendMessage("§f§m--------§r ".replaceAll("&", "§")
							+ main.getConfig().getString("Chat.Prefix").replace("&", "§") + "§r §f§m--------");
					p.sendMessage("§9§lOwner: §aPluginOwner".replaceAll("&", "§"));
					p.sendMessage("§9§lTester: §aTesterOne and TesterTwo");
					p.sendMessage("§9§lVersion: §a3.0".replaceAll("&", "§"));
					p.sendMessage("§9§lCommand: §a/assu help".replaceAll("&", "§"));
				}
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("status")) {
						// Insured status comes only from holding the permission named by
						// Permission.default, the same permission the menu purchase grants.
						if (p.hasPermission(main.getConfig().getString("Permission.default"))) {
							p.sendMessage("§f§m--------§r ".replaceAll("&", "§")
									+ main.getConfig().getString("Chat.Prefix").replace("&", "§") + "§r §f§m--------");
							p.sendMessage("§9Name: " + p.getDisplayName().replaceAll("&", "§"));
							p.sendMessage("§9Status: §ainsured".replaceAll("&", "§"));
						} else {
							p.sendMessage("§f§m--------§r ".replaceAll("&", "§")
									+ main.getConfig().getString("Chat.Prefix").replace("&", "§") + "§r §f§m--------");
							p.sendMessage("§9Name: " + p.getDisplayName().replaceAll("&", "§"));
							p.sendMessage("§9Status: §cNot insured".replaceAll("&", "§"));
						}
					}
					if (args[0].equalsIgnoreCase("help")) {
						p.sendMessage("§f§m--------§r ".replaceAll("&", "§")
								+ main.getConfig().getString("Chat.Prefix").replace("&", "§") + "§r §f§m--------");
						p.sendMessage("§9/assu : §fbasic command.".replaceAll("&", "§"));
						p.sendMessage("§9/assu status : §fsee his status.".replaceAll("&", "§"));
						p.sendMessage("§9/assu reload : §fReload the plugin.");
						p.sendMessage("§9/assu list : §fList of players in lines who have or not an insurance");
						p.sendMessage("§9/assu menu : §fopen menu");
					}
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission(main.getConfig().getString("Permission.admin"))) {
							// Works on the plugin registered as AssuranceRP: onDisable is called
							// on it, then reloadConfig re-reads its config from disk.
							Bukkit.getPluginManager().getPlugin("AssuranceRP").getConfig();
							Bukkit.getPluginManager().getPlugin("AssuranceRP").onDisable();
							Bukkit.getPluginManager().getPlugin("AssuranceRP").reloadConfig();
							p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§")
									+ " &aReload complete.".replaceAll("&", "§"));
						} else {
							p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
									+ main.getConfig().getString("Chat.Permission").replaceAll("&", "§"));
						}
					}
					if (args[0].equalsIgnoreCase("list")) {
						p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§")
								+ " §a§lHas insurance :");
						for (Player pls : Bukkit.getOnlinePlayers()) {
							// Prints true or false for each online player, meaning whether they
							// hold the Permission.default permission.
							p.sendMessage("§3- §b" + pls.getName() + " > §c"
									+ pls.hasPermission(main.getConfig().getString("Permission.default")));
						}
					}
					if (args[0].equalsIgnoreCase("menu")) {
						// The menu opens only when setupEconomy returns true; otherwise this
						// subcommand sends nothing.
						if (main.setupEconomy()) {
							// This title must stay identical to the one Death.onClick compares
							// against, or clicks in this menu are no longer cancelled or handled.
							Inventory inv = Bukkit.createInventory(null, 9, "§3§lInsurance");
							
							ItemStack paper = new ItemStack(Material.PAPER, 1);
							ItemMeta paperM = paper.getItemMeta();
							paperM.setDisplayName("§aInsurance Default");
							// The price in the lore is display text only; the amount actually
							// charged is the 50000 in Death.onClick, so both must change together.
							paperM.setLore(Arrays.asList("§3§lPrice: §b50 000$"));
							paper.setItemMeta(paperM);
							
							ItemStack quit = new ItemStack(Material.BARRIER);
							ItemMeta quitM = quit.getItemMeta();
							quitM.setDisplayName("§c§lClose");
							quit.setItemMeta(quitM);
							
							// Slot 4 is the middle of the single row of nine. Death.onClick reacts
							// to the item type (paper buys, barrier closes), not to the slot
							// index.
							inv.setItem(4, paper);
							inv.setItem(8, quit);
							
							p.openInventory(inv);
						}
					}
				}
			}
		}
		return true;
	}

}

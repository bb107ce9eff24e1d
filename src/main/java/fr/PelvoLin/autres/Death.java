/*
 * Charges players on death and handles clicks in the insurance menu, using the economy held in
 * HappyBuild.economy. Players without the Permission.default permission count as uninsured and pay
 * 600 on each death. The menu lets them buy that permission for 50000, which is then granted by
 * running the console command set in Command.Permission.
 */
package fr.PelvoLin.autres;

import fr.PelvoLin.HappyBuild;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Death implements Listener {
	
	private HappyBuild main;

	public Death(HappyBuild happyBuild) {
		this.main = happyBuild;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (main.setupEconomy()) {
			if (p.hasPermission(main.getConfig().getString("Permission.default"))) {
				p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
						+ main.getConfig().getString("Chat.NotWithdrawPlayer").replace("&", "§"));
			} else {
				p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
						+ main.getConfig().getString("Chat.YesWithdrawPlayer").replace("&", "§"));
				// Reached only when setupEconomy returns true and the dying player lacks the
				// insurance permission.
				HappyBuild.economy.withdrawPlayer(p, 600);
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Inventory inv = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		ItemStack current = e.getCurrentItem();
		double balance = HappyBuild.economy.getBalance(p);
		
		
		if(main.setupEconomy()) {
			// The menu is recognised only by its title, which must match the one CommandsAssurance
			// creates. Cancelling the event stops items from being moved in or out of it.
			if(inv.getName().equalsIgnoreCase("§3§lInsurance")) {
				e.setCancelled(true);
				// Clicks outside the menu's slots do nothing
				if (current == null || e.getRawSlot() >= inv.getSize()) {
					return;
				}
				if(current.getType() == Material.PAPER) {
					// Players who already hold the permission get Chat.Error instead of being
					// charged again.
					if (p.hasPermission(main.getConfig().getString("Permission.default"))) {
						p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
								+ main.getConfig().getString("Chat.Error").replace("&", "§"));
						p.closeInventory();
					} else {
						// Example: a balance of 49999 takes the else branch and only shows
						// Chat.Price, while a balance of 50000 or more is charged exactly 50000
						// before the permission is granted.
						if(balance >= 50000) {
							HappyBuild.economy.withdrawPlayer(p, 50000);
							p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
									+ main.getConfig().getString("Chat.Purchase").replace("&", "§"));
							p.closeInventory();
							// Grants the insurance permission through the configured console command
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
									main.getConfig().getString("Command.Permission").replace("{player}", p.getName())
											.replace("{permission}", main.getConfig().getString("Permission.default")));
							
							// Tells everyone on the server about the purchase, with {player} in
							// Chat.AnnouncePrice replaced by the buyer's name.
							Bukkit.getServer().broadcastMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") 
									+ " " + main.getConfig().getString("Chat.AnnouncePrice").replace("&", "§").replace("{player}", p.getName()));
						} else {
							p.sendMessage(main.getConfig().getString("Chat.Prefix").replace("&", "§") + " "
									+ main.getConfig().getString("Chat.Price").replace("&", "§"));
							p.closeInventory();
						}
					}
				}
				// The barrier item only closes the menu, with no charge or message.
				if(current.getType() == Material.BARRIER) {
					p.closeInventory();
				}
			}
		}
		
		
	}
}

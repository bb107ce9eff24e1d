// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {

	private final Player p;

	/**
	 * Takes only the player, while Bukkit's constructor also takes drops, experience and a death
	 * message.
	 */
	public PlayerDeathEvent(Player p) {
		this.p = p;
	}

	public Player getEntity() {
		return p;
	}
}

// Stand-in for Bukkit's Command.
package org.bukkit.command;

public class Command {

	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor e) {
		executor = e;
	}

	public void execute(CommandSender s, String label, String[] args) {
		// Always sends "/name" and ignores any plugin.yml usage text, which Bukkit would send.
		if (!executor.onCommand(s, this, label, args)) s.sendMessage("/" + name);
	}
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private File config;
	private FileConfiguration conf;

	public void init(File dir) {
		config = new File(dir, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (conf == null) reloadConfig();
		return conf;
	}

	public void reloadConfig() {
		// Reads only the file on disk; Bukkit also adds the jar's config.yml as defaults for
		// missing keys.
		conf = new FileConfiguration(config);
	}

	public void saveDefaultConfig() {
		if (config.exists()) return;
		config.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Command getCommand(String name) {
		return getServer().getCommand(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}

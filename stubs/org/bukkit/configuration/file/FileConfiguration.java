// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Object root;

	public FileConfiguration(File f) {
		try (FileInputStream in = new FileInputStream(f)) {
			root = new Yaml().load(in);
		} catch (Exception e) {
			// A missing file throws here; Bukkit's YAML loader returns an empty configuration
			// instead.
			throw new RuntimeException(e);
		}
	}

	public String getString(String path) {
		Object o = root;
		for (String k : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
		return o == null ? null : o.toString();
	}
}

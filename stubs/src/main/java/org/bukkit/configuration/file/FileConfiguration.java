// Stand-in of the Bukkit API, not the real server.
package org.bukkit.configuration.file;

import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/** Hands on to the yamlconfiguration library, whose YamlConfiguration is final. */
public class FileConfiguration {

	private final YamlConfiguration yaml;

	public FileConfiguration(YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public int getInt(String path) {
		return yaml.getInt(path);
	}

	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}

	public boolean contains(String path) {
		return yaml.contains(path);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}
}

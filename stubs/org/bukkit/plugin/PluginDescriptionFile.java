package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a plugin's description, read from its plugin.yml: name, main class, commands and
 * permissions.
 */
public class PluginDescriptionFile {
	
	private final Map<String, Object> yaml;
	
	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}
	
	public String getName() {
		return (String) yaml.get("name");
	}
	
	public String getMain() {
		return (String) yaml.get("main");
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
		return commands == null ? Collections.<String>emptySet() : commands.keySet();
	}
	
	@SuppressWarnings("unchecked")
	public boolean isDefaultPermission(String permission) {
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yaml.get("permissions");
		// Only a boolean true counts as default here, whereas Bukkit also reads values such as op
		// and notop.
		return permissions != null && permissions.containsKey(permission)
				&& Boolean.TRUE.equals(permissions.get(permission).get("default"));
	}
}

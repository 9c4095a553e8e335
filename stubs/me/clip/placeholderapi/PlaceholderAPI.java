package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the PlaceholderAPI plugin: the hooked identifiers, and the filling of their
 * placeholders in a text.
 */
public class PlaceholderAPI extends JavaPlugin {
	
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
	
	public final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
	
	/**
	 * Fills each %<identifier>_<params>% of a hooked identifier with the hook's answer for the
	 * player; a placeholder that gets no answer, or all of them without PlaceholderAPI, stay as
	 * they are.
	 */
	public static String setPlaceholders(Player player, String text) {
		Plugin plugin = Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
		if (!(plugin instanceof PlaceholderAPI)) {
			return text;
		}
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer filled = new StringBuffer();
		while (matcher.find()) {
			EZPlaceholderHook hook = ((PlaceholderAPI) plugin).hooks.get(matcher.group(1));
			String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(filled);
		return filled.toString();
	}
}

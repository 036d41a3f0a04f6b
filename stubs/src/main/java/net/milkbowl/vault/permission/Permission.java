// Stand-in of Vault's permission service, not the real Vault.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {

	/** Player name to group, as the stand-in server's console sets it. */
	public final Map<String, String> groups = new HashMap<String, String>();

	public String getPrimaryGroup(Player player) {
		return groups.getOrDefault(player.getName(), "default");
	}
}

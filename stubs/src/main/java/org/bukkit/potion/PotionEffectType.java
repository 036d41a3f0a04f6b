// Stand-in of the Bukkit API, not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP
}

// Stand-in of the Bukkit API, not the real server.
package org.bukkit;

public enum Material {
	AIR, ARROW, BED, BOW, COMPASS, DIAMOND_SWORD, FEATHER, GRASS, MAGMA_CREAM, POTION, RABBIT_FOOT, SLIME_BALL, STAINED_GLASS_PANE, WATCH
}

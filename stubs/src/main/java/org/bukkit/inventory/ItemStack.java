// Stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/**
	 * The amount is dropped here, while Bukkit keeps it.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * This returns the live meta, not Bukkit's copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + ":" + durability + meta;
	}
}

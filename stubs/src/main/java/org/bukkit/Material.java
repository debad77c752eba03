// Stand-in for the server API: the materials the plug-in uses, and one solid block.
package org.bukkit;

public enum Material { AIR, STONE, COD, BLAZE_POWDER, GOLDEN_AXE, NETHER_STAR, SPLASH_POTION }

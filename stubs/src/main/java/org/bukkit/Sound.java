// Stand-in for the server API: the sound config.yml names.
package org.bukkit;

public enum Sound { ENTITY_LIGHTNING_BOLT_THUNDER }

// Stand-in for the server API: the particle config.yml names.
package org.bukkit;

public enum Particle { FLAME }

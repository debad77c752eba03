// Stand-in for the server API: what listeners are called with.
package org.bukkit.event;

public abstract class Event {
}

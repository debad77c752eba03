/*
 * On each player join, players with the kofish.admin permission or operator status get
 * config.confip and config.guip run for them, followed by a chat thank-you; everyone else is left
 * alone.
 */
package dratanex.kofish.Player;

import dratanex.kofish.util.chatUtil;
import dratanex.kofish.util.config.config;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerManager implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if(player.hasPermission("kofish.admin") || player.isOp()) {
            config.confip(player);
            config.guip(player);
            player.sendMessage(chatUtil.chat("&6[&bKofish&6] &eThank you for using Kofish!"));
        }
    }
}

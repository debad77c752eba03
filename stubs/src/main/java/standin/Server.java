// Stand-in server: loads the plug-in that plugin.yml names and turns console lines into player actions.
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static final List<String> log = new ArrayList<>();

    public static void print(String line) {
        System.out.println(line);
        log.add(line);
    }

    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void start(File plugins) throws Exception {
        log.clear();
        Bukkit.world = new World();
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.pluginManager = new PluginManager();
        Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(plugins, (String) yml.get("name"));
        plugin.onEnable();
    }

    public static Player player(String name) {
        for (Player p : Bukkit.world.getPlayers()) if (p.name.equals(name)) return p;
        throw new IllegalArgumentException("no player " + name);
    }

    private static Location at(String[] w, int i) {
        return new Location(Bukkit.world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }

    public static void run(String line) {
        String[] w = line.trim().split("\\s+");
        PluginManager events = Bukkit.getPluginManager();
        try {
            switch (w[0]) {
                case "" -> { }
                case "join" -> {
                    Set<String> permissions = new HashSet<>(Arrays.asList(w).subList(2, w.length));
                    Player p = new Player(w[1], new Location(Bukkit.world, 0, 64, 0), permissions.remove("op"), permissions);
                    Bukkit.world.entities.add(p);
                    events.callEvent(new PlayerJoinEvent(p));
                }
                case "give" -> {
                    ItemStack item = new ItemStack(Material.valueOf(w[2]));
                    if (w.length > 3) item.getItemMeta().setDisplayName(ChatColor.translateAlternateColorCodes('&', String.join(" ", Arrays.copyOfRange(w, 3, w.length))));
                    player(w[1]).getInventory().setItem(0, item);
                }
                case "tp" -> {
                    Player p = player(w[1]);
                    p.location = at(w, 2);
                    if (w.length > 6) { p.location.yaw = Float.parseFloat(w[5]); p.location.pitch = Float.parseFloat(w[6]); }
                }
                case "block" -> Bukkit.world.blocks.put(List.of(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), Material.valueOf(w[4]));
                case "click" -> events.callEvent(new PlayerInteractEvent(player(w[1]), Action.valueOf(w[2])));
                case "hit" -> {
                    events.callEvent(new EntityDamageByEntityEvent(player(w[1]), player(w[2])));
                    // Damage is a flat 1, applied after the listeners whatever they did; a server
                    // computes it from the weapon first and skips it if the event is cancelled.
                    player(w[2]).damage(1, player(w[1]));
                }
                case "land" -> {
                    for (Entity e : new ArrayList<>(Bukkit.world.entities)) {
                        if (!(e instanceof Snowball)) continue;
                        // Without coordinates a snowball lands where it was launched, since
                        // snowballs here never move.
                        if (w.length > 3) e.location = at(w, 1);
                        Bukkit.world.entities.remove(e);
                        events.callEvent(new ProjectileHitEvent(e));
                    }
                }
                case "wait" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        // Each tick also sleeps 50 ms of real time, so code timed by the system
                        // clock sees roughly a server's 20 ticks a second; unlike a server, no
                        // tick passes between commands.
                        Thread.sleep(50);
                        Bukkit.getScheduler().tick();
                    }
                }
                case "info" -> {
                    Player p = player(w[1]);
                    long now = Bukkit.getScheduler().now;
                    StringBuilder effects = new StringBuilder();
                    p.effects.forEach((type, e) -> { if (e[1] > now) effects.append(" ").append(type).append(" ").append(e[0] + 1).append(" ").append(e[1] - now).append("t"); });
                    Map<Material, Integer> slots = new TreeMap<>();
                    for (int i = 0; i < p.getInventory().getSize(); i++) {
                        if (p.getInventory().getItem(i) != null) slots.merge(p.getInventory().getItem(i).getType(), 1, Integer::sum);
                    }
                    ItemStack hand = p.getItemInHand();
                    print(p.name + " health " + p.getHealth() + "/" + p.getMaxHealth() + " effects" + effects + " hand " + (hand == null ? "none" : hand.getType()) + " slots " + slots);
                }
                default -> print("unknown command: " + w[0]);
            }
        } catch (Exception e) {
            print("error: " + (e.getCause() != null ? e.getCause() : e));
        }
    }
}

// Stand-in game (stubs/), the start: not the real game. It loads every mod found through
// META-INF/mods.toml as Forge does, runs the client and its integrated server in one JVM, and is
// driven by typed lines (README).
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.lwjgl.glfw.GLFW;

public class StandInGame {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private final List<IEventBus> modBuses = new ArrayList<>();
    private final Map<ResourceLocation, Object> items = new LinkedHashMap<>();
    private final Map<ResourceLocation, Object> tabs = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Minecraft client = new Minecraft();
    private final Level clientLevel = new Level(true, null);
    private final MinecraftServer server;
    /** The first player to join is the one at this client. */
    private String localName;

    public StandInGame(Path worldFolder) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        MinecraftForge.EVENT_BUS = new EventBus();
        loadMods();
        // Only items and creative tabs get a RegisterEvent here, unlike Forge, which posts one for
        // every registry; entries of any other registry made through DeferredRegister stay
        // unfilled, so their get() throws.
        modBuses.forEach(bus -> bus.post(new RegisterEvent(Registries.f_256913_, items)));
        modBuses.forEach(bus -> bus.post(new RegisterEvent(Registries.f_279569_, tabs)));
        modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent(client.f_91066_)));
        server = new MinecraftServer(worldFolder);
        ServerLifecycleHooks.setCurrentServer(server);
        post(new RegisterCommandsEvent(dispatcher));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandInGame game = new StandInGame(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            if (line.isBlank()) continue;
            try {
                game.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        game.stop();
    }

    /** Loads each mod id of each META-INF/mods.toml, from the classes in the same class path folder. */
    private void loadMods() throws Exception {
        ClassLoader loader = StandInGame.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            // Each mods.toml must sit in a class folder, two levels below that folder's root;
            // Forge also reads mods from jars.
            Path file = Path.of(toml.toURI());
            Path root = file.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path found : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(found).toString().replace(found.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            Matcher modId = MOD_ID.matcher(Files.readString(file));
            while (modId.find()) loadMod(modId.group(1), classes);
        }
    }

    /** Constructs the @Mod class on a new mod bus, then registers the mod's client-side subscribers. */
    private void loadMod(String modId, List<Class<?>> classes) throws Exception {
        IEventBus bus = new EventBus();
        modBuses.add(bus);
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber is registered only if its modid names this mod exactly; Forge takes the
            // owning mod's id when modid is left empty, but here such a class is never registered.
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** Does what one typed line says (README). */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().substring(words[0].length()).trim();
        switch (words[0]) {
            case "join" -> join(rest);
            case "leave" -> leave(player(rest));
            case "tick" -> tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
            case "kill" -> kill(words[1], words[2]);
            case "die" -> {
                ServerPlayer player = player(rest);
                player.setHealth(0.0F);
                post(new LivingDeathEvent(player, new DamageSource(null)));
            }
            case "respawn" -> {
                ServerPlayer player = player(rest);
                player.setHealth(20.0F);
                post(new PlayerEvent.PlayerRespawnEvent(player));
            }
            case "console" -> command(rest, null, "[console] ");
            case "use" -> use(rest);
            case "press" -> keys(rest).forEach(KeyMapping::click);
            case "hold" -> keys(rest).forEach(key -> key.setDown(true));
            case "release" -> keys(rest).forEach(key -> key.setDown(false));
            case "click" -> click(rest);
            case "render" -> render();
            case "tabs" -> tabs();
            case "teams" -> server.m_129896_().teams().forEach(team -> System.out.println("team " + team));
            case "stop" -> stop();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                command(line.substring(1), player(localName), "[chat] ");
            }
        }
    }

    /** Logs every player out and writes the world's saved data. */
    public void stop() {
        // Iterates a copy because leave removes each player from the list being walked.
        for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) leave(player);
        server.m_129783_().m_8895_().save();
        System.out.println("Saved the world");
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    /** A player's id comes from the name, so the same name is the same player after a restart. */
    public static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().m_11259_(uuid(name));
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void join(String name) {
        if (server.m_6846_().m_11259_(uuid(name)) != null) throw new IllegalArgumentException(name + " is online already");
        if (localName == null) localName = name;
        if (name.equals(localName)) {
            for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
                if (!channel.versionsMatch()) {
                    System.out.println("Connection refused: the versions of channel " + channel.name() + " do not match");
                    return;
                }
            }
            client.f_91074_ = new LocalPlayer(clientLevel, uuid(name), name);
        }
        ServerPlayer player = new ServerPlayer(server.m_129783_(), uuid(name), name);
        server.m_6846_().m_11314_().add(player);
        System.out.println(name + " joined the game");
        post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void leave(ServerPlayer player) {
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11314_().remove(player);
        String name = player.m_7755_().getString();
        if (name.equals(localName)) {
            client.f_91074_ = null;
            client.m_91152_(null);
        }
        System.out.println(name + " left the game");
    }

    /**
     * Each tick runs in one thread: the server phases with every player's START and END between
     * them, then the client phases, all as plain event posts.
     */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
                post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** killer is an online player, or wolf:OWNER for a tamed wolf of OWNER (who may be offline). */
    private void kill(String killerName, String mobName) {
        Level level = server.m_129783_();
        LivingEntity killer = killerName.startsWith("wolf:") ? new Wolf(level, uuid(killerName.substring(5))) : player(killerName);
        Mob mob = switch (mobName) {
            case "zombie" -> new Zombie(level);
            case "cow" -> new Mob(level, "Cow");
            case "bee" -> new Mob(level, "Bee");
            default -> throw new IllegalArgumentException("Unknown mob: " + mobName);
        };
        if (mobName.equals("bee")) mob.setTarget(killer);
        mob.setHealth(0.0F);
        System.out.println(mob.m_7755_().getString() + " was slain by " + killerName);
        post(new LivingDeathEvent(mob, new DamageSource(killer)));
    }

    private void command(String input, ServerPlayer player, String prefix) {
        Consumer<Component> output = message -> System.out.println(prefix + message.getString());
        try {
            dispatcher.execute(input, new CommandSourceStack(server, player, output));
        } catch (CommandSyntaxException e) {
            output.accept(Component.m_237113_(e.getMessage()));
        }
    }

    /** The local player uses the item from the main hand: on the client level, then on the server level. */
    private void use(String id) {
        int colon = id.indexOf(':');
        Item item = (Item) items.get(new ResourceLocation(id.substring(0, colon), id.substring(colon + 1)));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + id);
        ServerPlayer player = player(localName);
        client.f_91074_.setItemInHand(new ItemStack(item));
        player.setItemInHand(new ItemStack(item));
        item.m_7203_(clientLevel, client.f_91074_, InteractionHand.MAIN_HAND);
        item.m_7203_(server.m_129783_(), player, InteractionHand.MAIN_HAND);
    }

    /** The key mappings bound to a letter or to tab. */
    private List<KeyMapping> keys(String key) {
        // Only the first character counts, or the word tab; GLFW letter codes equal the upper-case
        // character codes.
        int code = key.equals("tab") ? GLFW.GLFW_KEY_TAB : Character.toUpperCase(key.charAt(0));
        return client.f_91066_.keyMappings.stream().filter(mapping -> mapping.key() == code).toList();
    }

    private void click(String label) {
        Button button = client.f_91080_ == null ? null : client.f_91080_.buttons().stream()
                .filter(b -> b.label().equals(label)).findFirst().orElse(null);
        if (button == null) throw new IllegalArgumentException("No button " + label);
        button.press();
    }

    private void render() {
        GuiGraphics graphics = new GuiGraphics();
        // Only the Post event is posted for each vanilla overlay, unlike Forge, which also posts a
        // Pre event before drawing each one.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) post(new RenderGuiOverlayEvent.Post(overlay, graphics));
        if (client.f_91080_ != null) client.f_91080_.m_88315_(graphics, 0, 0, 0.0F);
    }

    private void tabs() {
        printTab("Tools & Utilities", CreativeModeTabs.f_256869_, null);
        tabs.forEach((id, value) -> {
            CreativeModeTab tab = (CreativeModeTab) value;
            printTab(tab.title().getString() + " [icon " + itemId(tab.icon().item()) + "]", new ResourceKey<>(id), tab);
        });
    }

    /** The tab's own items, then what each mod adds to it. */
    private void printTab(String title, ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {
        List<Item> shown = new ArrayList<>();
        if (tab != null) tab.displayItems(shown::add);
        modBuses.forEach(bus -> bus.post(new BuildCreativeModeTabContentsEvent(key, shown::add)));
        System.out.println("tab " + title + ": " + shown.stream().map(this::itemId).collect(Collectors.joining(", ")));
    }

    private String itemId(Item item) {
        return items.entrySet().stream().filter(e -> e.getValue() == item).map(e -> e.getKey().toString())
                .findFirst().orElse("?");
    }

    private static class Zombie extends Mob implements Enemy {
        Zombie(Level level) {
            super(level, "Zombie");
        }
    }

    private static class Wolf extends Mob implements OwnableEntity {
        private final UUID owner;

        Wolf(Level level, UUID owner) {
            super(level, "Wolf");
            this.owner = owner;
        }

        @Override
        public UUID m_21805_() {
            return owner;
        }
    }
}

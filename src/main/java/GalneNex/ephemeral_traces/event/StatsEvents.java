/*
 * Keeps per-player statistics current from server-side game events and pushes leaderboard
 * snapshots to clients. A player death adds one death and zeroes survival time. Each living END
 * tick adds one survival tick, and respawn zeroes it again. A hostile mob's death credits a kill
 * to the killing player or to the owner of the killing entity. Login creates the record, logs the
 * join and syncs that player, while logout only logs the leave. A static counter drives a title
 * refresh and full broadcast every TitleManager.REFRESH_INTERVAL server ticks.
 */
package GalneNex.ephemeral_traces.event;

import GalneNex.ephemeral_traces.network.NetworkHandler;
import GalneNex.ephemeral_traces.note.RecentPresenceLog;
import GalneNex.ephemeral_traces.stats.PlayerStats;
import GalneNex.ephemeral_traces.stats.StatsStorage;
import GalneNex.ephemeral_traces.title.TitleManager;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "ephemeral_traces", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StatsEvents {

    /**
     * Shared by every onServerTick call and never reset; only its remainder against
     * REFRESH_INTERVAL is used.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (dead.m_9236_().f_46443_) return;

        // Both branches are checked for a dying player, but isHostile rejects players, so a player
        // death never also counts as a kill.
        if (dead instanceof ServerPlayer sp) {
            StatsStorage storage = StatsStorage.get(sp.m_20194_());
            PlayerStats stats = storage.getOrCreate(sp.m_20148_(), sp.m_7755_().getString());
            stats.setDeaths(stats.getDeaths() + 1);
            // Survival ticks measure the current life, so a death starts them over from zero.
            stats.setSurvivalTicks(0L);
            storage.m_77762_();
            // Titles are refreshed, then the leaderboard goes to every online player, not only the
            // one who died.
            TitleManager.INSTANCE.refresh(sp.m_20194_());
            NetworkHandler.syncAll(sp.m_20194_());
        }

        if (isHostile(dead)) {
            // Credit comes from the entity returned by m_7639_() on the damage source; when
            // resolveCreditId yields null, no kill is counted.
            Entity source = event.getSource().m_7639_();
            UUID killerId = resolveCreditId(source);
            if (killerId != null) {
                MinecraftServer server = dead.m_9236_().m_7654_();
                if (server != null) {
                    // The credited id may belong to an offline player, for example the owner of a
                    // pet; then null is passed to addKill as the name.
                    ServerPlayer killerPlayer = server.m_6846_().m_11259_(killerId);
                    String name = killerPlayer != null ? killerPlayer.m_7755_().getString() : null;
                    StatsStorage.get(server).addKill(killerId, name);
                    NetworkHandler.syncAll(server);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases, and counting only END adds exactly one
        // survival tick per game tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        // Skips when m_5833_() holds or m_21223_() is zero or below, so no survival time accrues
        // in those states.
        if (sp.m_5833_() || sp.m_21223_() <= 0.0F) return;

        StatsStorage storage = StatsStorage.get(sp.m_20194_());
        // Runs every tick, so a plain lookup comes first and the name string is only built in the
        // getOrCreate fallback.
        PlayerStats stats = storage.get(sp.m_20148_());
        if (stats == null) {
            stats = storage.getOrCreate(sp.m_20148_(), sp.m_7755_().getString());
        }
        stats.setSurvivalTicks(stats.getSurvivalTicks() + 1L);
        storage.m_77762_();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        StatsStorage storage = StatsStorage.get(sp.m_20194_());
        storage.getOrCreate(sp.m_20148_(), sp.m_7755_().getString());
        storage.m_77762_();
        TitleManager.INSTANCE.refresh(sp.m_20194_());
        RecentPresenceLog.get(sp.m_20194_()).recordJoin(sp.m_20148_(), sp.m_7755_().getString());
        // Only the joining player gets the leaderboard now; others see a newly created entry at
        // the next periodic broadcast.
        NetworkHandler.sync(sp);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        RecentPresenceLog.get(sp.m_20194_()).recordLeave(sp.m_20148_(), sp.m_7755_().getString());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        StatsStorage storage = StatsStorage.get(sp.m_20194_());
        PlayerStats stats = storage.getOrCreate(sp.m_20148_(), sp.m_7755_().getString());
        // Zeroes survival time again; unlike a death, only the respawning player is synced.
        stats.setSurvivalTicks(0L);
        storage.m_77762_();
        NetworkHandler.sync(sp);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        tickCounter++;
        // Example with an interval of 200: refresh and broadcast run when the count reaches 200,
        // 400, 600, and every other tick returns here.
        if (tickCounter % TitleManager.REFRESH_INTERVAL != 0) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        TitleManager.INSTANCE.refresh(server);
        NetworkHandler.syncAll(server);
    }

    /**
     * Players never count, Enemy types always do, and any other Mob counts only while its
     * m_5448_() target is a player or an ownable entity, so a passive mob gives no credit.
     */
    private static boolean isHostile(LivingEntity entity) {
        if (entity instanceof Player) return false;
        if (entity instanceof Enemy) return true;
        if (entity instanceof Mob mob) {
            LivingEntity target = mob.m_5448_();
            return target instanceof Player || target instanceof OwnableEntity;
        }
        return false;
    }

    /**
     * Credits a player directly or an ownable entity's m_21805_() id, which the caller checks for
     * null; any other source, including null, yields null.
     */
    private static UUID resolveCreditId(Entity source) {
        if (source instanceof ServerPlayer sp) {
            return sp.m_20148_();
        }
        if (source instanceof OwnableEntity owned) {
            return owned.m_21805_();
        }
        return null;
    }
}

/*
 * Defines the mod's network channel and its three messages: a server-to-client leaderboard
 * snapshot, an empty client-to-server logbook request, and a server-to-client reply of formatted
 * presence lines. register must run before any send so the channel knows each message class and
 * its id. sync builds a leaderboard from StatsStorage and sends it to one player, and syncAll
 * repeats that for each online player. The logbook flow starts with requestRecentLogbook on the
 * client, and the server answers through sendRecentLogbook. Both client-bound packets pass their
 * decoded data to ClientNetworkHandler through work queued on the receiving side.
 */
package GalneNex.ephemeral_traces.network;

import GalneNex.ephemeral_traces.client.ClientNetworkHandler;
import GalneNex.ephemeral_traces.note.RecentPresenceLog;
import GalneNex.ephemeral_traces.stats.PlayerStats;
import GalneNex.ephemeral_traces.stats.StatsStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {

    /**
     * Both predicates accept only a remote side reporting exactly this string, so changing it
     * makes the other side refuse the channel unless it changes too.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ephemeral_traces", "main"),
            () -> PROTOCOL_VERSION,
            v -> PROTOCOL_VERSION.equals(v),
            v -> PROTOCOL_VERSION.equals(v)
    );

    /**
     * Ids are assigned in registration order (leaderboard 0, request 1, logbook sync 2), so both
     * sides must register the messages in the same order; a further register call would continue
     * counting from 3.
     */
    private static int packetId = 0;

    private NetworkHandler() {
    }

    public static void register() {
        CHANNEL.messageBuilder(LeaderboardSyncPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(LeaderboardSyncPacket::encode)
                .decoder(LeaderboardSyncPacket::decode)
                .consumerMainThread(LeaderboardSyncPacket::handle)
                .add();

        CHANNEL.messageBuilder(LogbookRequestPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(LogbookRequestPacket::encode)
                .decoder(LogbookRequestPacket::decode)
                .consumerMainThread(LogbookRequestPacket::handle)
                .add();

        CHANNEL.messageBuilder(LogbookSyncPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(LogbookSyncPacket::encode)
                .decoder(LogbookSyncPacket::decode)
                .consumerMainThread(LogbookSyncPacket::handle)
                .add();
    }

    /**
     * Builds a fresh leaderboard on every call, so syncAll rebuilds it once per online player
     * rather than sharing one list.
     */
    public static void sync(ServerPlayer player) {
        List<PlayerStats> entries = StatsStorage.get(player.m_20194_()).buildLeaderboard();
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), LeaderboardSyncPacket.from(entries));
    }

    public static void syncAll(MinecraftServer server) {
        for (ServerPlayer online : server.m_6846_().m_11314_()) {
            sync(online);
        }
    }

    public static void requestRecentLogbook() {
        CHANNEL.sendToServer(new LogbookRequestPacket());
    }

    /**
     * Sends up to 100 formatted recent presence entries to the given player.
     */
    public static void sendRecentLogbook(ServerPlayer player) {
        // The limit caps the list at MAX_ENTRIES whatever getRecentEntries returns, and each entry
        // is formatted on the server so the client only has to show plain strings.
        List<String> lines = RecentPresenceLog.get(player.m_20194_()).getRecentEntries().stream()
                .limit(RecentPresenceLog.MAX_ENTRIES)
                .map(RecentPresenceLog.PresenceEntry::format)
                .toList();
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new LogbookSyncPacket(lines));
    }

    /**
     * Flat copy of one PlayerStats row as it travels over the wire; the client receives these
     * rather than PlayerStats objects.
     */
    public record Entry(UUID id, String name, int deaths, int kills, long survivalTicks, double score) {
    }

    public static final class LogbookRequestPacket {
        /**
         * The request carries no data; its arrival alone asks the server for the logbook.
         */
        private static void encode(LogbookRequestPacket packet, FriendlyByteBuf buffer) {
        }

        private static LogbookRequestPacket decode(FriendlyByteBuf buffer) {
            return new LogbookRequestPacket();
        }

        private static void handle(LogbookRequestPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The sender is read inside the queued work, and nothing is sent when it is null.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                if (sender != null) {
                    sendRecentLogbook(sender);
                }
            });
            // Marked handled at once, before the queued work has run.
            context.setPacketHandled(true);
        }
    }

    public static final class LogbookSyncPacket {
        private final List<String> lines;

        public LogbookSyncPacket(List<String> lines) {
            this.lines = lines;
        }

        private static void encode(LogbookSyncPacket packet, FriendlyByteBuf buffer) {
            // Wire format: the count through m_130130_, then each line through m_130072_ with a
            // limit of 256; decode reads them back in the same order with the same limit, so both
            // must change together.
            buffer.m_130130_(packet.lines.size());
            for (String line : packet.lines) {
                buffer.m_130072_(line, 256);
            }
        }

        private static LogbookSyncPacket decode(FriendlyByteBuf buffer) {
            // Reads the count first and then exactly that many lines.
            int length = buffer.m_130242_();
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                lines.add(buffer.m_130136_(256));
            }
            return new LogbookSyncPacket(lines);
        }

        private static void handle(LogbookSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The nested supplier holds the ClientNetworkHandler reference and is only invoked on
            // the client dist, so the server side never runs that call.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientNetworkHandler.openLogbook(packet.lines)));
            context.setPacketHandled(true);
        }
    }

    public static final class LeaderboardSyncPacket {
        private final List<Entry> entries;

        /**
         * Instances come only from from on the sending side or decode on the receiving side.
         */
        private LeaderboardSyncPacket(List<Entry> entries) {
            this.entries = entries;
        }

        private static LeaderboardSyncPacket from(List<PlayerStats> stats) {
            // Copies each PlayerStats in list order, so the client keeps the order
            // buildLeaderboard produced.
            List<Entry> entries = new ArrayList<>(stats.size());
            for (PlayerStats stat : stats) {
                entries.add(new Entry(
                        stat.getId(),
                        stat.getName(),
                        stat.getDeaths(),
                        stat.getKills(),
                        stat.getSurvivalTicks(),
                        stat.getScore()
                ));
            }
            return new LeaderboardSyncPacket(entries);
        }

        private static void encode(LeaderboardSyncPacket packet, FriendlyByteBuf buffer) {
            // Each entry is written as id, name limited to 64, deaths, kills, survival ticks,
            // score; decode must read them in exactly this order with the same name limit.
            buffer.m_130130_(packet.entries.size());
            for (Entry entry : packet.entries) {
                buffer.m_130077_(entry.id());
                buffer.m_130072_(entry.name(), 64);
                buffer.m_130130_(entry.deaths());
                buffer.m_130130_(entry.kills());
                buffer.m_130103_(entry.survivalTicks());
                buffer.writeDouble(entry.score());
            }
        }

        private static LeaderboardSyncPacket decode(FriendlyByteBuf buffer) {
            // Caps the declared count at 10000 before preallocating and looping; for example, a
            // count of 50000 reads only the first 10000 entries.
            int size = Math.min(buffer.m_130242_(), 10000);
            List<Entry> entries = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Java evaluates constructor arguments left to right, so these reads happen in the
                // field order encode wrote.
                entries.add(new Entry(
                        buffer.m_130259_(),
                        buffer.m_130136_(64),
                        buffer.m_130242_(),
                        buffer.m_130242_(),
                        buffer.m_130258_(),
                        buffer.readDouble()
                ));
            }
            return new LeaderboardSyncPacket(entries);
        }

        private static void handle(LeaderboardSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Mirrors the logbook handler: the decoded entries reach ClientNetworkHandler only on
            // the client dist.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientNetworkHandler.updateLeaderboard(packet.entries)));
            context.setPacketHandled(true);
        }
    }
}

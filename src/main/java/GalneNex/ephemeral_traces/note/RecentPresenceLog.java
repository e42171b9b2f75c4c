/*
 * Keeps the latest player join and leave events, newest first, as saved world data, capped at
 * MAX_ENTRIES. get() loads the log from the data storage of the server level returned by
 * m_129783_, or creates it there. Each record call pushes onto the front of the deque, trims from
 * the back, and marks the data dirty so it is written out. Saving walks the deque front to back
 * and loading appends in file order, so the newest-first order survives a reload.
 */
package GalneNex.ephemeral_traces.note;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class RecentPresenceLog extends SavedData {
    private static final String DATA_NAME = "ephemeral_traces_recent_presence";
    public static final int MAX_ENTRIES = 100;
    public static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Head holds the newest event and tail the oldest; trim() relies on this order.
     */
    private final Deque<PresenceEntry> entries = new ArrayDeque<>();

    public RecentPresenceLog() {
    }

    public RecentPresenceLog(CompoundTag tag) {
        load(tag);
    }

    public static RecentPresenceLog get(MinecraftServer server) {
        ServerLevel level = server.m_129783_();
        DimensionDataStorage storage = level.m_8895_();
        // Uses the tag constructor when saved data exists under DATA_NAME and the empty
        // constructor otherwise.
        return storage.m_164861_(RecentPresenceLog::new, RecentPresenceLog::new, DATA_NAME);
    }

    public void recordJoin(UUID playerId, String playerName) {
        // Time is wall-clock milliseconds, not game ticks, so format() can turn it into a date.
        entries.addFirst(new PresenceEntry(playerId, playerName, true, System.currentTimeMillis()));
        // Trimming after the insert keeps the size at 100; a 101st event drops the oldest one from
        // the tail.
        trim();
        m_77762_();
    }

    public void recordLeave(UUID playerId, String playerName) {
        entries.addFirst(new PresenceEntry(playerId, playerName, false, System.currentTimeMillis()));
        trim();
        m_77762_();
    }

    public List<PresenceEntry> getRecentEntries() {
        // Returns a copy in newest-first order, so callers cannot change the stored log.
        return new ArrayList<>(entries);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (PresenceEntry entry : entries) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("id", entry.playerId());
            entryTag.m_128359_("name", entry.playerName());
            entryTag.m_128379_("joined", entry.joined());
            entryTag.m_128356_("time", entry.time());
            list.add(entryTag);
        }
        tag.m_128365_("entries", list);
        return tag;
    }

    private void load(CompoundTag tag) {
        entries.clear();
        // Type 10 asks for a list of compound tags.
        ListTag list = tag.m_128437_("entries", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = list.m_128728_(i);
            // Entries without an "id" are skipped, not loaded with defaults.
            if (entryTag.m_128403_("id")) {
                // saved newest first, so append to keep that order
                entries.addLast(new PresenceEntry(
                        entryTag.m_128342_("id"),
                        entryTag.m_128461_("name"),
                        entryTag.m_128471_("joined"),
                        entryTag.m_128454_("time")));
            }
        }
        // Trimming again caps a saved list that holds more than MAX_ENTRIES.
        trim();
    }

    private void trim() {
        while (entries.size() > MAX_ENTRIES) {
            entries.removeLast();
        }
    }

    public record PresenceEntry(UUID playerId, String playerName, boolean joined, long time) {
        public String format() {
            String action = joined ? "进入服务器" : "离开服务器";
            // The time is shown in the server JVM's default time zone, so the same entry can read
            // differently on hosts set to other zones.
            String date = FORMATTER.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()));
            return date + " · " + playerName + " " + action;
        }
    }
}

/*
 * Keeps per-player death, kill and survival-time records keyed by UUID as saved world data on the
 * level returned by m_129783_. get(server) loads the store or creates it; the other methods read
 * or update records in the map. Only addKill marks the data dirty here, so callers that change a
 * record through getOrCreate or the setters must mark it dirty themselves. buildLeaderboard scores
 * every record against the current maxima and sorts the records by that score.
 */
package GalneNex.ephemeral_traces.stats;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class StatsStorage extends SavedData {
    public static final String DATA_NAME = "ephemeral_traces_stats";

    private final Map<UUID, PlayerStats> stats = new HashMap<>();

    public StatsStorage() {
    }

    public StatsStorage(CompoundTag tag) {
        load(tag);
    }

    public static StatsStorage get(MinecraftServer server) {
        ServerLevel level = server.m_129783_();
        DimensionDataStorage storage = level.m_8895_();
        return storage.m_164861_(StatsStorage::new, StatsStorage::new, DATA_NAME);
    }

    /**
     * Returns null for an unknown player; this never creates a record.
     */
    public PlayerStats get(UUID id) {
        return stats.get(id);
    }

    /**
     * Refreshes the stored name on every call, so renames are picked up, but does not mark the
     * data dirty.
     */
    public PlayerStats getOrCreate(UUID id, String name) {
        PlayerStats stat = stats.get(id);
        if (stat == null) {
            stat = new PlayerStats(id, name);
            stats.put(id, stat);
        } else {
            stat.setName(name);
        }
        return stat;
    }

    public void addKill(UUID id, String name) {
        // With a null name only an existing record is counted; a kill for an unknown player with
        // no name is dropped and nothing is marked dirty.
        PlayerStats stat = name != null ? getOrCreate(id, name) : stats.get(id);
        if (stat != null) {
            stat.setKills(stat.getKills() + 1);
            m_77762_();
        }
    }

    public List<PlayerStats> buildLeaderboard() {
        List<PlayerStats> list = new ArrayList<>(stats.values());
        // The maxima start at 0, so they stay 0 for an empty store or when every player has 0 in a
        // field.
        int maxDeaths = 0;
        int maxKills = 0;
        long maxSurvival = 0L;
        for (PlayerStats stat : list) {
            maxDeaths = Math.max(maxDeaths, stat.getDeaths());
            maxKills = Math.max(maxKills, stat.getKills());
            maxSurvival = Math.max(maxSurvival, stat.getSurvivalTicks());
        }
        for (PlayerStats stat : list) {
            // Arguments go in the order deaths, survival, kills, not the order the maxima were
            // gathered. This writes the score into the shared PlayerStats objects, so the stored
            // records carry the score of the latest call.
            stat.computeScore(maxDeaths, maxSurvival, maxKills);
        }
        // Highest score first; an empty store gives an empty list.
        list.sort(Comparator.comparingDouble(PlayerStats::getScore).reversed());
        return list;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // HashMap order, so the saved list has no set order; load does not depend on it.
        for (PlayerStats stat : stats.values()) {
            CompoundTag statTag = new CompoundTag();
            statTag.m_128362_("id", stat.getId());
            statTag.m_128359_("name", stat.getName());
            statTag.m_128405_("deaths", stat.getDeaths());
            statTag.m_128405_("kills", stat.getKills());
            statTag.m_128356_("survivalTicks", stat.getSurvivalTicks());
            list.add(statTag);
        }
        tag.m_128365_("players", list);
        return tag;
    }

    private void load(CompoundTag tag) {
        stats.clear();
        // Type 10 asks for a list of compound tags; records without an "id" are skipped.
        ListTag list = tag.m_128437_("players", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag statTag = list.m_128728_(i);
            if (statTag.m_128403_("id")) {
                UUID id = statTag.m_128342_("id");
                PlayerStats stat = new PlayerStats(id, statTag.m_128461_("name"));
                stat.setDeaths(statTag.m_128451_("deaths"));
                stat.setKills(statTag.m_128451_("kills"));
                stat.setSurvivalTicks(statTag.m_128454_("survivalTicks"));
                // If one id appears twice in the list, the later record replaces the earlier one.
                stats.put(id, stat);
            }
        }
    }
}

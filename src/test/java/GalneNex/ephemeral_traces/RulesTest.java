/*
 * Checks three rules directly, without a running game: how survival ticks print, how addKill
 * treats a null name, and how a saved presence list longer than the cap is trimmed on load.
 */
package GalneNex.ephemeral_traces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import GalneNex.ephemeral_traces.command.LeaderboardCommand;
import GalneNex.ephemeral_traces.note.RecentPresenceLog;
import GalneNex.ephemeral_traces.stats.StatsStorage;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void formatSurvivalPrintsEveryUnitBelowTheLargest() {
        // 90061 seconds are 86400 + 3600 + 60 + 1, one of each unit; the ticks are 20 a second.
        assertEquals("1天1小时1分1秒", LeaderboardCommand.formatSurvival(90061L * 20));
        // Zero minutes still print because they lie below the largest unit.
        assertEquals("1小时0分5秒", LeaderboardCommand.formatSurvival(3605L * 20));
        // 59 ticks are 2.95 seconds, printed as 2, so partial seconds are dropped.
        assertEquals("2秒", LeaderboardCommand.formatSurvival(59));
        assertEquals("0秒", LeaderboardCommand.formatSurvival(0));
    }

    @Test
    void addKillWithANullNameCountsOnlyForStoredPlayers() {
        StatsStorage storage = new StatsStorage();
        UUID stranger = UUID.randomUUID();
        // An unknown id with no name creates no record and does not mark the storage dirty.
        storage.addKill(stranger, null);
        assertNull(storage.get(stranger));
        assertFalse(storage.isDirty());

        UUID known = UUID.randomUUID();
        storage.getOrCreate(known, "Alice");
        storage.addKill(known, null);
        assertEquals(1, storage.get(known).getKills());
        assertEquals("Alice", storage.get(known).getName());
    }

    @Test
    void presenceLogTrimsALongerSavedListOnLoad() {
        // 150 saved entries load as the first 100 in saved order, P0 to P99.
        ListTag entries = new ListTag();
        for (int i = 0; i < 150; i++) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("id", UUID.randomUUID());
            entry.m_128359_("name", "P" + i);
            entries.add(entry);
        }
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("entries", entries);

        RecentPresenceLog log = new RecentPresenceLog(saved);
        assertEquals(100, log.getRecentEntries().size());
        assertEquals("P0", log.getRecentEntries().get(0).playerName());
        assertEquals("P99", log.getRecentEntries().get(99).playerName());
    }
}

/*
 * Checks what the client holds and draws after typed game lines: synced leaderboard rows, the HUD
 * and its h toggle, the panel while tab is held, and logbook paging. Each test starts a fresh Game
 * on a JUnit temporary world folder.
 */
package GalneNex.ephemeral_traces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GalneNex.ephemeral_traces.client.ClientLeaderboardData;
import GalneNex.ephemeral_traces.network.NetworkHandler;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientJobsTest {
    @TempDir
    Path world;

    private static NetworkHandler.Entry entry(String name) {
        return ClientLeaderboardData.entries().stream().filter(e -> e.name().equals(name)).findFirst().orElse(null);
    }

    @Test
    void boardReachesTheClientAtEachSyncPoint() throws Exception {
        Game game = new Game(world);
        game.run("join Alice", "join Bob");
        // Two joins leave one row; later checks find Bob's row after his kill and all three rows
        // only after Alice respawns.
        assertEquals(1, ClientLeaderboardData.entries().size());
        game.run("kill Bob zombie");
        assertEquals(1, entry("Bob").kills());
        game.run("die Alice", "join Carol");
        assertEquals(1, entry("Alice").deaths());
        game.run("respawn Alice");
        assertEquals(3, ClientLeaderboardData.entries().size());
        game.run("tick 100");
        assertTrue(entry("Alice").survivalTicks() > 0);
    }

    @Test
    void hudShowsRankAndTotalsAndHToggles() throws Exception {
        Game game = new Game(world);
        String hud = game.run("join Alice", "kill Alice zombie", "render");
        // Alone with one kill and no ticks, Alice scores (0 + 1 + 1) / 3 = 0.667, drawn as 66.7.
        assertTrue(hud.contains("text \"浮生迹  第 1 名  ·  评分 66.7\" at 8,198 #F5D76E\n"
                + "text \"死亡 0  生存 0秒  击杀 1\" at 8,210 #D0D0D0"), hud);
        assertFalse(game.run("press h", "tick", "render").contains("浮生迹"));
        // The first output also holds what join and kill printed, so it is compared from its first
        // fill line on.
        assertEquals(hud.substring(hud.indexOf("fill")), game.run("press h", "tick", "render"));
    }

    @Test
    void tabPanelShowsFiveRowsWhileHeld() throws Exception {
        Game game = new Game(world);
        game.run("join Alice", "join Bob", "join Carol", "join Dave", "join Erin", "join Finn", "kill Alice zombie");
        assertFalse(game.run("render").contains("排行榜"));
        String panel = game.run("hold tab", "render");
        assertTrue(panel.contains("text \"浮生迹 · 排行榜\" at 261,14 #FFD700"), panel);
        // Rows step 14 pixels from y 27 to the fifth at 83, the top three in gold, silver and
        // bronze; no sixth row is drawn.
        assertTrue(panel.contains("\" at 261,27 #FFD700") && panel.contains("\" at 261,41 #C0C0C0")
                && panel.contains("\" at 261,55 #CD7F32") && panel.contains("\" at 261,83 #FFFFFF")
                && !panel.contains("#6 "), panel);
        assertFalse(game.run("release tab", "render").contains("排行榜"));
    }

    @Test
    void logbookOpensOnceAndPagesThroughThePresenceLog() throws Exception {
        Game game = new Game(world);
        game.run("join Alice");
        for (int i = 0; i < 6; i++) game.run("join Bob", "leave Bob");
        String first = game.run("use ephemeral_traces:recent_logbook", "render");
        // Thirteen entries, Alice's join and six join-leave pairs, fill two pages; newest first,
        // ten rows step 10 pixels from y 52 to 142.
        assertTrue(first.contains("第 1/2 页") && first.contains("Bob 离开服务器\" at 42,52")
                && first.contains("\" at 42,142") && !first.contains("\" at 42,152"), first);

        // Extra next clicks stop at page 2, and a second use while open keeps the page; Alice's
        // join is its third row, at y 72.
        String last = game.run("click 下一页", "click 下一页", "use ephemeral_traces:recent_logbook", "render");
        assertTrue(last.contains("第 2/2 页") && last.contains("Alice 进入服务器\" at 42,72"), last);
        assertTrue(game.run("click 上一页", "click 上一页", "render").contains("第 1/2 页"));
        assertFalse(game.run("click 关闭", "render").contains("浮生手札"));
    }
}

/*
 * Drives server behaviour with typed lines and reads the current server's StatsStorage and
 * RecentPresenceLog: the /etraces board and limits, /etraces me, survival, kill credit, ranking,
 * title teams, the presence log cap, and saving across a restart.
 */
package GalneNex.ephemeral_traces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GalneNex.ephemeral_traces.note.RecentPresenceLog;
import GalneNex.ephemeral_traces.stats.PlayerStats;
import GalneNex.ephemeral_traces.stats.StatsStorage;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInGame;

class ServerJobsTest {
    @TempDir
    Path world;

    /**
     * Reads the current server each call, so it follows a restart.
     */
    private static PlayerStats stats(String name) {
        return StatsStorage.get(ServerLifecycleHooks.getCurrentServer()).get(StandInGame.uuid(name));
    }

    private static List<String> presence() {
        return RecentPresenceLog.get(ServerLifecycleHooks.getCurrentServer()).getRecentEntries().stream()
                .map(e -> e.playerName() + (e.joined() ? " in" : " out")).toList();
    }

    @Test
    void leaderboardShowsTitlesStatLinesAndRefusesBadLimits() throws Exception {
        Game game = new Game(world);
        assertTrue(game.run("console etraces").contains("暂无记录，去世界里留下你的痕迹吧！"));

        game.run("join Alice", "join Bob", "join Carol", "join Dave",
                "kill Alice zombie", "kill Alice zombie", "kill Alice zombie", "kill Bob zombie", "kill Bob zombie",
                "kill Carol zombie");
        String board = game.run("/etraces");
        // With no ticks every survival share is 0, and with no deaths the death term is 1, so
        // scores are (0 + kills/3 + 1) / 3: 66.7, 55.6, 44.4 and 33.3; only the top three carry a
        // title.
        assertTrue(board.contains("#1 Alice 〔浮生之主〕\n    死亡 0 · 生存 0秒 · 击杀 3 · 评分 66.7\n"
                + "#2 Bob 〔拾光旅人〕\n    死亡 0 · 生存 0秒 · 击杀 2 · 评分 55.6\n"
                + "#3 Carol 〔踏尘行者〕\n    死亡 0 · 生存 0秒 · 击杀 1 · 评分 44.4\n"
                + "#4 Dave\n    死亡 0 · 生存 0秒 · 击杀 0 · 评分 33.3\n"), board);
        assertEquals(board, game.run("/etraces leaderboard 100"));
        String two = game.run("/etraces leaderboard 2");
        assertTrue(two.contains("#2 Bob") && !two.contains("#3"), two);
        // Limits outside 1 to 100 are refused with the integer argument's range message, shown in
        // chat.
        assertTrue(game.run("/etraces leaderboard 0").contains("[chat] Integer must be from 1 to 100, found 0"));
        assertTrue(game.run("/etraces leaderboard 101").contains("[chat] Integer must be from 1 to 100, found 101"));
    }

    @Test
    void meShowsRankScoreAndTotalsAndNeedsAPlayer() throws Exception {
        Game game = new Game(world);
        String me = game.run("join Alice", "tick 1200", "kill Alice zombie", "die Alice", "respawn Alice", "tick 20",
                "/etraces me");
        // The death restarts survival, so only the last 20 ticks count, shown as 1 second; alone,
        // Alice scores (1 + 1 + (1 - 1)) / 3 = 66.7.
        assertTrue(me.contains("当前排名 第 1 名 · 综合评分 66.7\n死亡 1 · 生存 1秒 · 击杀 1"), me);
        assertTrue(game.run("console etraces me").contains("[console] Only a player can run this command"));
    }

    @Test
    void survivalGrowsWhileAliveAndDeathsCount() throws Exception {
        Game game = new Game(world);
        game.run("join Alice");
        assertEquals(0L, stats("Alice").getSurvivalTicks());
        game.run("tick 30");
        assertEquals(30L, stats("Alice").getSurvivalTicks());
        game.run("die Alice", "tick 10");
        assertEquals(1, stats("Alice").getDeaths());
        // Death zeroes survival and ticks while dead add nothing; after respawn it counts from 0
        // again.
        assertEquals(0L, stats("Alice").getSurvivalTicks());
        game.run("respawn Alice", "tick 5");
        assertEquals(5L, stats("Alice").getSurvivalTicks());
    }

    @Test
    void killsAreCreditedToPlayersAndToTheOwnersOfTamedWolves() throws Exception {
        Game game = new Game(world);
        game.run("join Alice", "kill Alice zombie", "kill Alice cow", "kill Alice bee", "kill wolf:Alice zombie");
        // Four kill lines credit three kills, so one of these kills is not counted.
        assertEquals(3, stats("Alice").getKills());
        game.run("leave Alice", "kill wolf:Alice zombie", "kill wolf:Nobody zombie");
        // Alice is credited after leaving because she has a record; an owner with none gets no
        // record.
        assertEquals(4, stats("Alice").getKills());
        assertNull(stats("Nobody"));
    }

    @Test
    void rankingFollowsTheRelativeCompositeScore() throws Exception {
        Game game = new Game(world);
        // Alice ticks 60 in all and Bob 20, shown as 3 and 1 seconds; Carol's death zeroes her
        // survival.
        String board = game.run("join Alice", "tick 40", "join Bob", "join Carol", "tick 20", "kill Bob zombie",
                "die Carol", "/etraces");
        // Bob: (20/60 + 1 + 1) / 3; Alice: (1 + 0 + 1) / 3; Carol: (0 + 0 + 0) / 3.
        assertTrue(board.contains("#1 Bob 〔浮生之主〕\n    死亡 0 · 生存 1秒 · 击杀 1 · 评分 77.8\n"
                + "#2 Alice 〔拾光旅人〕\n    死亡 0 · 生存 3秒 · 击杀 0 · 评分 66.7\n"
                + "#3 Carol 〔踏尘行者〕\n    死亡 1 · 生存 0秒 · 击杀 0 · 评分 0.0"), board);
    }

    @Test
    void titlesFollowTheTopThree() throws Exception {
        Game game = new Game(world);
        String teams = game.run("join Alice", "kill Alice zombie", "kill Alice zombie", "kill Alice zombie",
                "join Bob", "kill Bob zombie", "kill Bob zombie", "join Carol", "kill Carol zombie", "join Dave", "teams");
        // Kill counts 3, 2, 1 and 0 give the gold, silver and bronze teams to Alice, Bob and
        // Carol; Dave, fourth, gets none.
        assertTrue(teams.contains("team et_gold \"浮生之主\" prefix \"〔浮生之主〕 \" colour GOLD members [Alice]\n"
                + "team et_silver \"拾光旅人\" prefix \"〔拾光旅人〕 \" colour WHITE members [Bob]\n"
                + "team et_bronze \"踏尘行者\" prefix \"〔踏尘行者〕 \" colour RED members [Carol]\n"), teams);

        game.run("kill Dave zombie", "kill Dave zombie", "kill Dave zombie", "kill Dave zombie");
        teams = game.run("join Erin", "teams");
        // Four kills lift Dave to first, so the three teams now hold Dave, Alice and Bob, and
        // Carol drops out.
        assertTrue(teams.contains("members [Dave]\n") && teams.contains("members [Alice]\n")
                && teams.contains("members [Bob]\n") && !teams.contains("Carol"), teams);
    }

    @Test
    void presenceLogKeepsTheNewestHundred() throws Exception {
        Game game = new Game(world);
        game.run("join Alice", "join Bob", "leave Bob");
        // The log lists newest first, each join and leave as its own entry.
        assertEquals(List.of("Bob out", "Bob in", "Alice in"), presence());
        for (int i = 0; i < 50; i++) game.run("join Bob", "leave Bob");
        // Fifty more pairs make 103 entries, cut to the newest 100.
        assertEquals(100, presence().size());
        assertEquals("Bob out", presence().get(0));
    }

    @Test
    void statsAndPresenceLogSurviveARestart() throws Exception {
        new Game(world).run("join Alice", "tick 100", "kill Alice zombie", "die Alice", "stop");
        Game again = new Game(world);
        // The stop line logs Alice's leaving, since no leave was typed.
        assertEquals(List.of("Alice out", "Alice in"), presence());
        // Her death, kill and zeroed survival come back from the saved world.
        assertTrue(again.run("join Alice", "/etraces me").contains("死亡 1 · 生存 0秒 · 击杀 1"));

        again.run("respawn Alice", "tick 100", "stop");
        new Game(world).run();
        // Survival from the second life is saved by the second stop.
        assertEquals(100L, stats("Alice").getSurvivalTicks());
    }
}

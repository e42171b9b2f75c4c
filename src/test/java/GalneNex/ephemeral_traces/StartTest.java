/*
 * Loads the mod once and checks the startup message, the board, the HUD and both creative tabs
 * that list the logbook item.
 */
package GalneNex.ephemeral_traces;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path world;

    @Test
    void loadsTheModAsForgeDoesAndRunsTypedLines() throws Exception {
        // 100 ticks are 5 seconds; alone with no kills, Alice scores (1 + 0 + 1) / 3 = 66.7.
        String out = new Game(world).run("join Alice", "tick 100", "/etraces", "render", "tabs", "stop");

        assertTrue(out.contains("浮生迹 (Ephemeral Traces) 已初始化"), out);
        assertTrue(out.contains("#1 Alice 〔浮生之主〕\n    死亡 0 · 生存 5秒 · 击杀 0 · 评分 66.7"), out);
        assertTrue(out.contains("text \"浮生迹  第 1 名  ·  评分 66.7\""), out);
        assertTrue(out.contains("tab Tools & Utilities: ephemeral_traces:recent_logbook\n"), out);
        assertTrue(out.contains("tab 浮生迹 [icon ephemeral_traces:recent_logbook]: ephemeral_traces:recent_logbook\n"), out);
    }
}

/*
 * Keeps three scoreboard teams in step with the top three entries of the StatsStorage leaderboard.
 * refresh first has ensureTeams fetch or create the teams, then picks the wanted name for each
 * rank and adjusts membership so each team keeps at most that one name. The shared INSTANCE holds
 * the team objects in teams between calls.
 */
package GalneNex.ephemeral_traces.title;

import GalneNex.ephemeral_traces.stats.PlayerStats;
import GalneNex.ephemeral_traces.stats.StatsStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

/**
 * 计分板称号系统 — 真正嵌入 Scoreboard Teams。
 *
 * 数据源：StatsStorage。
 *
 * Leaderboard 规则：
 *   - Rank 1 浮生之主 → 金色
 *   - Rank 2 拾光旅人 → 银白
 *   - Rank 3 踏尘行者 → 铜色
 * 冲出前列时自动把玩家加进对应 Team。
 * 被挤出前 3 时自动从 Team 移除。
 */
public class TitleManager {

    public static final TitleManager INSTANCE = new TitleManager();

    public static final String[] TITLES = {"\u6d6e\u751f\u4e4b\u4e3b", "\u62fe\u5149\u65c5\u4eba", "\u8e0f\u5c18\u884c\u8005"};
    public static final int[]    TITLE_COLORS = {0xFFD700, 0xC0C0C0, 0xCD7F32};
    public static final int      REFRESH_INTERVAL = 100;

    private static final String[]          TEAM_NAMES = {"et_gold", "et_silver", "et_bronze"};
    private static final ChatFormatting[]  NAME_COLORS = {ChatFormatting.GOLD, ChatFormatting.WHITE, ChatFormatting.RED};

    /**
     * Indexed by rank 0 to 2 like TITLES, TITLE_COLORS, TEAM_NAMES and NAME_COLORS; the loops
     * hard-code 3, so all these arrays must keep that length.
     */
    private final PlayerTeam[] teams = new PlayerTeam[3];

    private TitleManager() {}

    /** 增量同步 Teams。 */
    public void refresh(MinecraftServer server) {
        // A null server leaves every team unchanged.
        if (server == null) return;
        Scoreboard scoreboard = server.m_129896_();
        ensureTeams(scoreboard);

        List<PlayerStats> board = StatsStorage.get(server).buildLeaderboard();
        String[] desired = new String[3];
        // With only two leaderboard entries, desired becomes [first, second, null], so the third
        // team is emptied and nobody is added to it.
        for (int r = 0; r < 3; r++) {
            desired[r] = r < board.size() ? board.get(r).getName() : null;
        }

        for (int r = 0; r < 3; r++) {
            PlayerTeam team = teams[r];
            String want = desired[r];

            // 先踢出已经不是这个 team 最新 rank 的玩家
            for (String member : new ArrayList<>(team.m_6809_())) {
                if (!member.equals(want)) {
                    scoreboard.m_6519_(member, team);
                }
            }
            // 再加入新 rank 的玩家（offline 也允许）
            if (want != null && !team.m_6809_().contains(want)) {
                // A player moving from rank 2 to rank 1 is found in their current team and
                // detached from it before joining the new one.
                PlayerTeam current = scoreboard.m_83489_(want);
                if (current != null) scoreboard.m_6519_(want, current);
                scoreboard.m_6546_(want, team);
            }
        }
    }

    private void ensureTeams(Scoreboard scoreboard) {
        for (int r = 0; r < 3; r++) {
            PlayerTeam t = scoreboard.m_83489_(TEAM_NAMES[r]);
            // Only newly created teams are styled; a team already holding that name keeps its
            // existing prefix and colour.
            if (t == null) {
                t = scoreboard.m_83492_(TEAM_NAMES[r]);
                t.m_83360_(Component.m_237113_("\u3014" + TITLES[r] + "\u3015 ")
                        .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(TITLE_COLORS[r]))));
                t.m_83351_(NAME_COLORS[r]);
                t.m_83353_(Component.m_237113_(TITLES[r]));
            }
            teams[r] = t;
        }
    }
}

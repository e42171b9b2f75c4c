/*
 * Builds the /etraces command tree and its chat output. The bare command and the leaderboard
 * subcommand list the top entries, 10 by default or a limit from 1 to 100. The me subcommand shows
 * the caller's own rank and totals. Both read the server's StatsStorage, where position in
 * buildLeaderboard gives the rank. Top rows borrow colors and titles from TitleManager.
 * formatSurvival, also used by the client HUD, renders tick counts as days, hours, minutes and
 * seconds.
 */
package GalneNex.ephemeral_traces.command;

import GalneNex.ephemeral_traces.stats.PlayerStats;
import GalneNex.ephemeral_traces.stats.StatsStorage;
import GalneNex.ephemeral_traces.title.TitleManager;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;

/**
 * 排行榜指令注册。
 *
 * /etraces                      — 查看前 10 名排行榜
 * /etraces leaderboard [limit]  — 同上，可指定显示人数（1~100）
 * /etraces me                   — 查看自己的个人战绩与排名
 */
public class LeaderboardCommand {

    private static final int DEFAULT_LIMIT = 10;

    /** 榜首若干名的颜色与称号（取自 TitleManager） */
    private static final int[] TOP_COLORS  = TitleManager.TITLE_COLORS;
    /**
     * Both arrays are read with the same index, but only TOP_COLORS.length is checked, so
     * TOP_TITLES must be at least as long.
     */
    private static final String[] TOP_TITLES = TitleManager.TITLES;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Brigadier rejects a limit outside 1..100 before any handler runs, so showLeaderboard
        // never receives zero or a negative limit from here.
        dispatcher.register(Commands.m_82127_("etraces")
                .executes(ctx -> showLeaderboard(ctx.getSource(), DEFAULT_LIMIT))
                .then(Commands.m_82127_("leaderboard")
                        .executes(ctx -> showLeaderboard(ctx.getSource(), DEFAULT_LIMIT))
                        .then(Commands.m_82129_("limit", IntegerArgumentType.integer(1, 100))
                                .executes(ctx -> showLeaderboard(
                                        ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "limit")))))
                .then(Commands.m_82127_("me")
                        .executes(ctx -> showMyStats(ctx.getSource())))
        );
    }

    // ===================== 排行榜 =====================

    private static int showLeaderboard(CommandSourceStack source, int limit) {
        StatsStorage storage = StatsStorage.get(source.m_81377_());
        List<PlayerStats> board = storage.buildLeaderboard();

        MutableComponent message = Component.m_237113_("======== 浮生迹 · 存在之证 ========\n")
                .m_130940_(ChatFormatting.LIGHT_PURPLE);

        // An empty board sends a gray notice and returns 0 as the command result. Otherwise the
        // result is the number of players shown.
        if (board.isEmpty()) {
            message.m_7220_(Component.m_237113_("暂无记录，去世界里留下你的痕迹吧！")
                    .m_130940_(ChatFormatting.GRAY));
            source.m_288197_(() -> message, false);
            return 0;
        }

        // Clamped, so a limit of 10 with 4 players prints 4 pairs of lines.
        int shown = Math.min(limit, board.size());
        for (int i = 0; i < shown; i++) {
            PlayerStats s = board.get(i);
            message.m_7220_(buildRankLine(i, s)).m_7220_(Component.m_237113_("\n"));
            message.m_7220_(buildStatLine(i, s));
            // Each player takes a rank line and a stat line. The separator is skipped after the
            // last pair, so the message has no trailing newline.
            if (i < shown - 1) message.m_7220_(Component.m_237113_("\n"));
        }

        source.m_288197_(() -> message, false);
        return shown;
    }

    // ===================== 个人战绩 =====================

    private static int showMyStats(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        StatsStorage storage = StatsStorage.get(source.m_81377_());
        List<PlayerStats> board = storage.buildLeaderboard();

        PlayerStats mine = null;
        int rank = -1;
        // The rank comes from position in the built list, matched by id. The loop breaks on the
        // first match.
        for (int i = 0; i < board.size(); i++) {
            if (board.get(i).getId().equals(player.m_20148_())) {
                mine = board.get(i);
                rank = i + 1;
                break;
            }
        }
        // A player missing from the board falls back to storage.getOrCreate with their current
        // name, so their totals still print under "尚未上榜".
        if (mine == null) {
            mine = storage.getOrCreate(player.m_20148_(), player.m_7755_().getString());
        }

        String rankText = rank > 0
                ? "当前排名 第 " + rank + " 名 · 综合评分 " + String.format(Locale.ROOT, "%.1f", mine.getScore() * 100)
                : "尚未上榜";

        MutableComponent msg = Component.m_237113_("======== 浮生迹 · 我的记录 ========\n")
                .m_130940_(ChatFormatting.AQUA)
                .m_7220_(Component.m_237113_(rankText + "\n")
                        .m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_("死亡 " + mine.getDeaths()
                        + " · 生存 " + formatSurvival(mine.getSurvivalTicks())
                        + " · 击杀 " + mine.getKills())
                        .m_130940_(ChatFormatting.GRAY));
        source.m_288197_(() -> msg, false);
        // Returns 1 whether or not the player is ranked, since a message is sent either way.
        return 1;
    }

    // ===================== 渲染辅助 =====================

    /** 排名行：#1 昵称 〔称号〕 */
    private static Component buildRankLine(int index, PlayerStats s) {
        MutableComponent line = Component.m_237113_("#" + (index + 1) + " " + s.getName());
        // Indices covered by TOP_COLORS get a bold colored name plus a bracketed title in the same
        // color; later rows are plain white.
        if (index < TOP_COLORS.length) {
            TextColor tc = TextColor.m_131266_(TOP_COLORS[index]);
            line.m_130948_(Style.f_131099_.m_131148_(tc).m_131136_(true));
            line.m_7220_(Component.m_237113_(" 〔" + TOP_TITLES[index] + "〕")
                    .m_130948_(Style.f_131099_.m_131148_(tc)));
        } else {
            line.m_130940_(ChatFormatting.WHITE);
        }
        return line;
    }

    /** 战绩行：死亡 X · 生存 Y · 击杀 Z · 评分 N */
    private static Component buildStatLine(int index, PlayerStats s) {
        // Stat lines of titled rows use gray and all others dark gray, matching the emphasis of
        // the rank line above.
        ChatFormatting color = index < TOP_COLORS.length ? ChatFormatting.GRAY : ChatFormatting.DARK_GRAY;
        String text = "    死亡 " + s.getDeaths()
                + " · 生存 " + formatSurvival(s.getSurvivalTicks())
                + " · 击杀 " + s.getKills()
                + " · 评分 " + String.format(Locale.ROOT, "%.1f", s.getScore() * 100);
        return Component.m_237113_(text).m_130940_(color);
    }

    /** 将 tick 转换为 "X天Y小时Z分W秒" 格式 */
    public static String formatSurvival(long ticks) {
        // Counts 20 ticks per second and drops the remainder. For example, 1,810,000 ticks =
        // 90,500 s = 1天1小时8分20秒.
        long totalSeconds = ticks / 20;
        long days    = totalSeconds / 86400;
        long hours   = (totalSeconds % 86400) / 3600;
        long mins    = (totalSeconds % 3600)  / 60;
        long secs    =  totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days  > 0) sb.append(days).append("天");
        // Once a larger unit appears, smaller units print even at zero, so 3601 s gives 1小时0分1秒
        // and 59 s gives just 59秒. Fewer than 20 ticks gives 0秒.
        if (hours > 0 || sb.length() > 0) sb.append(hours).append("小时");
        if (mins  > 0 || sb.length() > 0) sb.append(mins).append("分");
        sb.append(secs).append("秒");
        return sb.toString();
    }
}

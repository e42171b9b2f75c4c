/*
 * Client Forge-bus handlers. At the end of each tick they turn toggle-key results into HUD flips.
 * After the player-list overlay they draw a top-five panel in the top-right corner, and after the
 * hotbar overlay a personal summary near the bottom-left. Both read only ClientLeaderboardData.
 */
package GalneNex.ephemeral_traces.client;

import GalneNex.ephemeral_traces.Ephemeral_traces;
import GalneNex.ephemeral_traces.command.LeaderboardCommand;
import GalneNex.ephemeral_traces.network.NetworkHandler;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端 FORGE 总线事件：按键处理 + HUD 叠加渲染。
 *
 * 排行榜的两个展示形态：
 * 1. TAB 按住时的增强排行榜面板
 * 2. 默认开启的 HUD 概览（可按 H 切换）
 */
@Mod.EventBusSubscriber(modid = Ephemeral_traces.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientOverlayEvents {

    private ClientOverlayEvents() {}

    // ===================== 按键 =====================

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase makes this run once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (ClientModEvents.toggleHudKey == null) return;

        // Each true result flips the HUD once, so two results in the same tick cancel out.
        while (ClientModEvents.toggleHudKey.m_90859_()) {
            ClientLeaderboardData.toggleHud();
        }
    }

    // ===================== 在 HUD 层渲染排行榜面板 =====================

    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post event) {
        GuiGraphics g = event.getGuiGraphics();
        if (event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_LIST.id())) {
            // TAB 按住时渲染增强排行榜面板
            if (Minecraft.m_91087_().f_91066_.f_92099_.m_90857_()) {
                drawTabLeaderboard(g);
            }
        } else if (event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            if (ClientLeaderboardData.isHudVisible()) {
                drawHud(g);
            }
        }
    }

    // ===================== 绘制逻辑 =====================

    /** TAB 增强排行榜面板 */
    private static void drawTabLeaderboard(GuiGraphics g) {
        List<NetworkHandler.Entry> entries = ClientLeaderboardData.entries();
        if (entries.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        int panelW = 164;
        // Room for at most five 14-pixel rows plus 20 for the title; for example, 3 entries give
        // 3*14+20 = 62.
        int panelH = Math.min(entries.size(), 5) * 14 + 20;
        // Right-aligned with an 8-pixel margin: a reported width of 320 puts the left edge at
        // 320-164-8 = 148.
        int x = g.m_280182_() - panelW - 8;
        int y = 8;

        // 暗色半透明底板
        g.m_280509_(x, y, x + panelW, y + panelH, 0xC0101018);
        g.m_280056_(mc.f_91062_, "浮生迹 · 排行榜", x + 6, y + 6, 0xFFD700, false);

        for (int i = 0; i < Math.min(entries.size(), 5); i++) {
            NetworkHandler.Entry e = entries.get(i);
            // The first three rows each get their own color; every row after them shares one
            // default color.
            int color = switch (i) {
                case 0 -> 0xFFD700;
                case 1 -> 0xC0C0C0;
                case 2 -> 0xCD7F32;
                default -> 0xFFFFFF;
            };
            String line = "#" + (i + 1) + " " + e.name() + "  " + formatScore(e.score());
            // Rows start 19 pixels below the panel top and step by 14, so row 4 sits at y+75,
            // inside the 90-pixel panel.
            g.m_280056_(mc.f_91062_, line, x + 6, y + 19 + i * 14, color, false);
        }
    }

    /** 默认开启的 HUD 概览 —— 自己的排名与基础战绩 */
    private static void drawHud(GuiGraphics g) {
        NetworkHandler.Entry me = ClientLeaderboardData.currentPlayer();
        // Nothing is drawn when currentPlayer finds no entry for this client.
        if (me == null) return;

        Minecraft mc = Minecraft.m_91087_();
        int rank = ClientLeaderboardData.rankOf(me);
        String line1 = rank > 0 ? "浮生迹  第 " + rank + " 名  ·  " + formatScore(me.score())
                : "浮生迹  暂无排名";

        int x = 8;
        int y = g.m_280206_() - 42;
        g.m_280509_(x - 4, y - 4, x + mc.f_91062_.m_92895_(line1) + 4, y + 24, 0x90101018);
        g.m_280056_(mc.f_91062_, line1, x, y, 0xF5D76E, false);
        g.m_280056_(mc.f_91062_,
                "死亡 " + me.deaths() +
                "  生存 " + LeaderboardCommand.formatSurvival(me.survivalTicks()) +
                "  击杀 " + me.kills(),
                x, y + 12, 0xD0D0D0, false);
    }

    private static String formatScore(double s) {
        // Scaled by 100 with one decimal in the root locale, so 0.4567 prints as 45.7 with a dot
        // separator on any system.
        return String.format(Locale.ROOT, "评分 %.1f", s * 100.0);
    }
}

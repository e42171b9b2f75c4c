/*
 * Client-side entry points: one opens the recent-log screen with the given lines, and the other
 * forwards entries into ClientLeaderboardData.
 */
package GalneNex.ephemeral_traces.client;

import GalneNex.ephemeral_traces.network.NetworkHandler;
import GalneNex.ephemeral_traces.note.RecentLogbookScreen;

import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * 客户端网络包处理入口。
 */
public final class ClientNetworkHandler {

    private ClientNetworkHandler() {}

    /**
     * 打开最近动态面板；若该面板已打开则不重复打开。
     */
    public static void openLogbook(List<String> lines) {
        Minecraft mc = Minecraft.m_91087_();
        // If a RecentLogbookScreen is already open, nothing happens, so repeated calls do not
        // replace it or reset it.
        if (mc.f_91080_ == null || !(mc.f_91080_ instanceof RecentLogbookScreen)) {
            mc.m_91152_(new RecentLogbookScreen(lines));
        }
    }

    /**
     * 刷新客户端排行榜缓存。
     */
    public static void updateLeaderboard(List<NetworkHandler.Entry> entries) {
        ClientLeaderboardData.replace(entries);
    }
}

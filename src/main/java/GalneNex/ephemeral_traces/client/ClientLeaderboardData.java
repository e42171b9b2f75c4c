/*
 * Client-side leaderboard cache. ClientNetworkHandler swaps in a new list through replace, and the
 * overlay code reads it through entries, currentPlayer and rankOf. A HUD visibility flag sits
 * beside it and is flipped by the toggle key.
 */
package GalneNex.ephemeral_traces.client;

import GalneNex.ephemeral_traces.network.NetworkHandler;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * 客户端排行榜数据缓存。
 *
 * HUD 绘制直接读取本类，TAB 增强面板同样从本类获取数据。
 */
public final class ClientLeaderboardData {

    private static List<NetworkHandler.Entry> entries = List.of();

    /** HUD 默认开启，快捷键可切换 */
    private static boolean hudVisible = true;

    private ClientLeaderboardData() {}

    /**
     * 由 {@link ClientNetworkHandler#updateLeaderboard} 调用以刷新数据。
     */
    public static void replace(List<NetworkHandler.Entry> updated) {
        // List.copyOf takes a snapshot, so later changes to the caller's list cannot leak in. It
        // throws on a null list or null elements.
        entries = List.copyOf(updated);
    }

    public static List<NetworkHandler.Entry> entries() {
        return Collections.unmodifiableList(entries);
    }

    public static boolean isHudVisible() {
        return hudVisible;
    }

    public static void toggleHud() {
        hudVisible = !hudVisible;
    }

    /** 获取当前玩家自己的排行榜条目；未上榜则返回 null。 */
    public static NetworkHandler.Entry currentPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return null;
        // Linear scan by id; if ids repeat, the first match wins.
        for (NetworkHandler.Entry e : entries) {
            if (e.id().equals(mc.f_91074_.m_20148_())) {
                return e;
            }
        }
        return null;
    }

    /** 获取指定条目在排行榜中的排名（从 1 开始）；未上榜返回 -1。 */
    public static int rankOf(NetworkHandler.Entry self) {
        if (self == null) return -1;
        for (int i = 0; i < entries.size(); i++) {
            // Rank is the list position plus one, so the third cached entry yields 3. The order
            // comes entirely from whoever supplied the list.
            if (entries.get(i).id().equals(self.id())) {
                return i + 1;
            }
        }
        return -1;
    }
}

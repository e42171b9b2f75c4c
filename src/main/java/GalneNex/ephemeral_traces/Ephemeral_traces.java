/*
 * Mod entry point. Its constructor sets up the network channel, the items and the common config.
 * It also subscribes this instance to the Forge event bus, so that onRegisterCommands later hands
 * the command dispatcher to LeaderboardCommand.
 */
package GalneNex.ephemeral_traces;

import GalneNex.ephemeral_traces.command.LeaderboardCommand;
import GalneNex.ephemeral_traces.network.NetworkHandler;
import GalneNex.ephemeral_traces.note.ModItems;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * 浮生迹 (Ephemeral Traces) — 主模组入口类
 *
 * 注册：
 * - 网络通道
 * - 专属日记本物品
 * - 排行榜指令 /etraces
 * - 通用配置
 */
@Mod("ephemeral_traces")
public class Ephemeral_traces {

    public static final String MODID = "ephemeral_traces";
    private static final Logger LOGGER = LogUtils.getLogger();

    public Ephemeral_traces() {
        // 注册网络通道
        NetworkHandler.register();

        // 注册专属日记本物品
        ModItems.register();

        // 注册事件到 Forge 事件总线（用于指令注册）
        MinecraftForge.EVENT_BUS.register(this);

        // 注册通用配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        LOGGER.info("浮生迹 (Ephemeral Traces) 已初始化 —— 记录每一次倒下、每一场击杀与每一刻流光。");
    }

    // ========== 指令注册 ==========

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        LeaderboardCommand.register(event.getDispatcher());
    }
}

/*
 * Registers a key mapping on the client mod bus, bound to H by default. It is kept in a static
 * field so ClientOverlayEvents can poll it every tick.
 */
package GalneNex.ephemeral_traces.client;

import GalneNex.ephemeral_traces.Ephemeral_traces;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * 客户端 MOD 总线事件：注册按键。
 */
@Mod.EventBusSubscriber(modid = Ephemeral_traces.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientModEvents {

    private ClientModEvents() {}

    /** 切换 HUD 显隐的快捷键 */
    public static KeyMapping toggleHudKey;

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        toggleHudKey = new KeyMapping(
                "key.ephemeral_traces.toggle_hud",
                GLFW.GLFW_KEY_H,
                "key.categories.ephemeral_traces"
        );
        event.register(toggleHudKey);
    }
}

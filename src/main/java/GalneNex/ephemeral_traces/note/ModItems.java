/*
 * Registers the logbook item and a creative tab of its own under the "ephemeral_traces" namespace,
 * and also places the item in one built-in creative tab. The two deferred registers only take
 * effect once register() attaches them to the mod event bus, so that call has to happen during mod
 * loading, before registry events fire. The same call subscribes buildContents, so the item shows
 * up in both tabs.
 */
package GalneNex.ephemeral_traces.note;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.f_256913_, "ephemeral_traces");
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "ephemeral_traces");

    /**
     * The item is built lazily by the supplier, so it exists only after the item registry event
     * has run.
     */
    public static final RegistryObject<Item> RECENT_LOGBOOK =
            ITEMS.register("recent_logbook",
                    () -> new RecentLogbookItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<CreativeModeTab> EPHEMERAL_TRACES_TAB =
            TABS.register("ephemeral_traces_tab",
                    () -> CreativeModeTab.builder()
                            .m_257941_(Component.m_237113_("浮生迹"))
                            .m_257737_(() -> RECENT_LOGBOOK.get().m_7968_())
                            .m_257501_((parameters, output) ->
                                    output.m_246326_(RECENT_LOGBOOK.get()))
                            .m_257652_());

    private ModItems() {
    }

    public static void register() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        TABS.register(bus);
        // Registering the class, not an instance, is what makes the static buildContents method a
        // listener.
        bus.register(ModItems.class);
    }

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // The tab key is compared by reference, so only this one built-in tab gets the item; the
        // mod's own tab fills itself through its displayItems lambda.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(RECENT_LOGBOOK.get());
        }
    }
}

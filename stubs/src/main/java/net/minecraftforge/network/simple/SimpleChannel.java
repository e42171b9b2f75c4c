// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Messages kept by class and direction. Sending encodes a message, decodes it again and hands the
 * copy to the other side. The local player is the only client, so only packets for it arrive.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<String, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    /** Client and server run the same code here, so each side offers the same version. */
    public boolean versionsMatch() {
        return clientAcceptedVersions.test(version.get()) && serverAcceptedVersions.test(version.get());
    }

    public ResourceLocation name() {
        return name;
    }

    /**
     * The id is ignored, unlike Forge, which writes it as the packet's discriminator; here a
     * message is found by direction and class name, so a second registration of one class and
     * direction replaces the first.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    /**
     * Unlike Forge, a target other than the local player gets nothing, and nothing is sent while
     * no player is at this client.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_20148_().equals(target.player().m_20148_())) {
            deliver(NetworkDirection.PLAY_TO_CLIENT, message, null);
        }
    }

    public void sendToServer(Object message) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        deliver(NetworkDirection.PLAY_TO_SERVER, message,
                ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(local.m_20148_()));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection direction, M message, ServerPlayer sender) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(direction + " " + message.getClass().getName());
        if (builder == null) throw new IllegalStateException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept(message, buffer);
        M copy = builder.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        builder.consumer.accept(copy, () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * deliver calls this consumer at once on the caller's thread; Forge instead queues it onto
         * the main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(direction + " " + type.getName(), this);
        }
    }
}

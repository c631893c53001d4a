// Stand-in for Forge's SimpleChannel: packets cross it encoded, to the integrated server's player.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Supplier<String> version;
    private final Predicate<String> serverAccepts;
    private final Map<Class<?>, Consumer<Object>> senders = new HashMap<>();

    public SimpleChannel(Supplier<String> version, Predicate<String> serverAccepts) {
        this.version = version;
        this.serverAccepts = serverAccepts;
    }

    /**
     * The id is unused and messages are keyed by class, so registering a class again replaces it;
     * Forge uses the id as the packet discriminator.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        senders.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().serverPlayer);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object message) {
        // Checks the version on each send, whereas Forge compares channel versions when the
        // connection is made.
        if (!serverAccepts.test(version.get())) throw new IllegalStateException("server refuses channel version " + version.get());
        senders.get(message.getClass()).accept(message);
    }
}

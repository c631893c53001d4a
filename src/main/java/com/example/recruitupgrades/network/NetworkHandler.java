/*
 * Creates the mod's network channel, accepted only when both sides report the same protocol
 * version, and registers the claim upgrade packet on it with its encode, decode and handle
 * methods.
 */
package com.example.recruitupgrades.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("recruitupgrades", "main"),
            () -> PROTOCOL_VERSION, // Protocol version supplier
            version -> PROTOCOL_VERSION.equals(version), // Client accepts matching protocol
            version -> PROTOCOL_VERSION.equals(version) // Server accepts matching protocol
    );

    public static void register() {
        // Ids count up from zero in registration order, so both sides must register packets in the
        // same order.
        int id = 0;
        // Register client-to-server packet for claim upgrade
        CHANNEL.registerMessage(id++,
                PacketUpgradeClaim.class,
                PacketUpgradeClaim::encode,
                PacketUpgradeClaim::decode,
                PacketUpgradeClaim::handle);
    }
}

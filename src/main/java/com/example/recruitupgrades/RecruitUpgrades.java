/*
 * Registers, when the mod is constructed, its server config spec, its network channel and a
 * config-screen factory that ignores the client argument and builds ClientEventHandler's screen
 * over the given parent.
 */
package com.example.recruitupgrades;

import com.example.recruitupgrades.event.ClientEventHandler;
import com.example.recruitupgrades.network.NetworkHandler;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("recruitupgrades")
public class RecruitUpgrades {
    public RecruitUpgrades() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, UpgradesConfig.SPEC);
        NetworkHandler.register();
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> ClientEventHandler.createConfigScreen(parent)));
    }
}

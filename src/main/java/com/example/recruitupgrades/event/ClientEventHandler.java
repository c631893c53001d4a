/*
 * Client-side hooks for claim upgrades. createConfigScreen builds a Cloth Config editor with one
 * subcategory per entry in UpgradesConfig.LEVELS, and each entry's save consumer writes straight
 * into the Forge config value. With no level loaded it returns a plain error screen with a back
 * button instead. onInitGui runs after a ClaimEditScreen initialises and reads the screen's
 * private x, y, claim and player fields by reflection. For the claim's owner it adds a button that
 * names the next level and its cost, or a disabled one at the maximum level; pressing it sends
 * PacketUpgradeClaim to the server and closes the screen.
 */
package com.example.recruitupgrades.event;

import com.example.recruitupgrades.IClaimLevel;
import com.example.recruitupgrades.UpgradeConfig;
import com.example.recruitupgrades.UpgradesConfig;
import com.example.recruitupgrades.network.NetworkHandler;
import com.example.recruitupgrades.network.PacketUpgradeClaim;
import com.talhanation.recruits.client.gui.worldmap.ClaimEditScreen;
import com.talhanation.recruits.world.RecruitsClaim;

import java.lang.reflect.Field;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.widget.ExtendedButton;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes the static handlers below on the client side only, so they need no manual
 * registration.
 */
@Mod.EventBusSubscriber(modid = "recruitupgrades", value = Dist.CLIENT)
public class ClientEventHandler {

    public static Screen createConfigScreen(Screen parent) {
        // The config can only be edited while a level is loaded
        if (Minecraft.m_91087_().f_91073_ == null) {
            return new Screen(Component.m_237115_("gui.recruitupgrades.config.error.title")) {
                @Override protected void m_7856_() {
                    super.m_7856_();
                    // The back button is centred, 200 wide and 20 tall, 20 pixels below
                    // mid-height, and it reopens parent.
                    this.m_142416_(Button.m_253074_(Component.m_237115_("gui.recruitupgrades.config.back"), 
                            (btn) -> Minecraft.m_91087_().m_91152_(parent))
                        .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 20, 200, 20).m_253136_());
                }
                @Override public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                    this.m_280273_(guiGraphics);
                    // Draws the server_only message in red, centred 20 pixels above mid-height,
                    // before the super call draws the widgets.
                    guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("gui.recruitupgrades.config.error.server_only"), this.f_96543_ / 2, this.f_96544_ / 2 - 20, 0xFF5555);
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
                }
            };
        }

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237115_("gui.recruitupgrades.config.title"));

        ConfigCategory category = builder.getOrCreateCategory(Component.m_237115_("gui.recruitupgrades.config.category.levels"));
        ConfigEntryBuilder eb = builder.entryBuilder();

        // Each subcategory title uses the default name key, so a name edited here does not change
        // the heading.
        for (int i = 0; i < UpgradesConfig.LEVELS.size(); i++) {
            UpgradesConfig.LevelConfig lc = UpgradesConfig.LEVELS.get(i);
            
            // Subcategory for each level
            SubCategoryBuilder subBuilder = eb.startSubCategory(Component.m_237110_("gui.recruitupgrades.config.level_title", i, Component.m_237115_(lc.defaultName)));
            
            // Name
            subBuilder.add(eb.startStrField(Component.m_237115_("gui.recruitupgrades.config.field.name"), lc.name.get())
                    .setDefaultValue(lc.defaultName)
                    .setSaveConsumer(lc.name::set)
                    .setTooltip(Component.m_237115_("gui.recruitupgrades.config.field.name.tooltip"))
                    .build());

            // Max Chunks
            subBuilder.add(eb.startIntField(Component.m_237115_("gui.recruitupgrades.config.field.max_chunks"), lc.maxChunks.get())
                    .setDefaultValue(lc.defaultMaxChunks)
                    .setMin(1)
                    .setMax(10000)
                    .setSaveConsumer((val) -> lc.maxChunks.set(val))
                    .setTooltip(Component.m_237115_("gui.recruitupgrades.config.field.max_chunks.tooltip"))
                    .build());

            // Cost
            subBuilder.add(eb.startIntField(Component.m_237115_("gui.recruitupgrades.config.field.cost"), lc.cost.get())
                    .setDefaultValue(lc.defaultCost)
                    .setMin(0)
                    .setMax(100000)
                    .setSaveConsumer((val) -> lc.cost.set(val))
                    .setTooltip(Component.m_237115_("gui.recruitupgrades.config.field.cost.tooltip"))
                    .build());

            category.addEntry(subBuilder.build());
        }

        builder.setSavingRunnable(() -> {
            // Values are applied by the entries' save consumers
        });

        return builder.build();
    }

    @SubscribeEvent
    public static void onInitGui(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof ClaimEditScreen) {
            ClaimEditScreen screen = (ClaimEditScreen) event.getScreen();
            
            try {
                // If either field cannot be read it becomes 0, and the button is placed from the
                // screen origin instead.
                int x = getIntField(screen, "x");
                int y = getIntField(screen, "y");

                RecruitsClaim claim = getField(screen, "claim", RecruitsClaim.class);
                Player player = getField(screen, "player", Player.class);
                
                // getField yields null on any reflection error or type mismatch, so the hook then
                // adds nothing.
                if (claim == null || player == null) return;

                // Add the upgrade button only if the player owns the claim
                boolean isOwner = claim.getPlayerInfo() != null && claim.getPlayerInfo().getUUID().equals(player.m_20148_());

                if (isOwner) {
                    // This cast requires the claim class to implement IClaimLevel; if it does not,
                    // the ClassCastException reaches the catch below.
                    IClaimLevel claimLvl = (IClaimLevel) claim;
                    int currLevel = claimLvl.getUpgradeLevel();
                    
                    // A stored level outside LEVELS is shown as level 0, because getByLevel clamps
                    // it.
                    UpgradeConfig current = UpgradeConfig.getByLevel(currLevel);
                    UpgradeConfig next = current.next();
                    
                    boolean active = true;
                    Component btnText;
                    
                    Component currentNameComp = Component.m_237115_(current.name);
                    
                    // At the top level the button shows only the current name and is disabled.
                    // Otherwise it shows the next level's name and cost: by default, going from
                    // level 1 to level 2 costs 64.
                    if (current.isMaxLevel()) {
                        btnText = Component.m_237110_("gui.recruitupgrades.claim.max_level", currentNameComp);
                        active = false;
                    } else {
                        Component nextNameComp = Component.m_237115_(next.name);
                        btnText = Component.m_237110_("gui.recruitupgrades.claim.upgrade_btn", nextNameComp, next.costEmeralds);
                    }

                    // Position relative to the screen's 'x', 'y'
                    int btnX = x - 75 + 35;
                    
                    ExtendedButton upgradeBtn = new ExtendedButton(btnX, y + 112, 140, 20, btnText, (btn) -> {
                        // The server gets only the claim UUID and centre; the client changes
                        // nothing locally and closes the screen right after sending.
                        NetworkHandler.CHANNEL.sendToServer(new PacketUpgradeClaim(claim.getUUID(), claim.getCenter()));
                        Minecraft.m_91087_().m_91152_(null); 
                    });
                    // At max level the button is still drawn but ignores clicks.
                    upgradeBtn.f_93623_ = active; 
                    event.addListener(upgradeBtn);
                }
            } catch (Exception e) {
                // Any failure only prints a stack trace, and the screen stays usable without the
                // button.
                e.printStackTrace();
            }
        }
    }

    // Reads a private int field, returning 0 if it cannot be read
    private static int getIntField(Object obj, String name) {
        try {
            // getDeclaredField searches only the runtime class and not its superclasses, so a
            // field declared in a parent class reads as 0.
            Field f = obj.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getInt(obj);
        } catch (Exception e) {
            return 0;
        }
    }

    // Reads a private field, returning null if it cannot be read or has another type
    private static <T> T getField(Object obj, String name, Class<T> type) {
        try {
            Field f = obj.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // type.cast throws on a mismatched type, which the catch turns into null; a field that
            // holds null also returns null.
            return type.cast(f.get(obj));
        } catch (Exception e) {
            return null;
        }
    }
}

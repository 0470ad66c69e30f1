/*
 * Builds a single common Forge config holding a conversion radius and a percent chance, registers
 * it, and logs both values when this config's events arrive. The static block defines the entries
 * on a builder before building the spec; register must get the mod event bus.
 */
package com.fenvorix.mosslize.config;

import com.fenvorix.mosslize.Mosslize;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Configuration handler for Mosslize mod.
 * Registers and manages mod configuration using Forge's config system.
 */
public class ConfigHandler {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;
    
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The constructor must run before build(), since it defines the entries the built spec
        // contains.
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }
    
    /**
     * Register this config handler.
     */
    public static void register(IEventBus modEventBus) {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
        // ModConfigEvent is not tied to one spec, so onConfigReload filters by identity.
        modEventBus.addListener(ConfigHandler::onConfigReload);
    }
    
    /**
     * Handle config reload events
     */
    private static void onConfigReload(final ModConfigEvent event) {
        // The reference comparison keeps only this spec's events.
        if (event.getConfig().getSpec() == COMMON_SPEC) {
            Mosslize.LOGGER.info("Config reloaded - Radius: {}, Chance: {}%", 
                COMMON.mossConversionRadius.get(),
                COMMON.mossConversionChance.get());
        }
    }
    
    /**
     * Common configuration for Mosslize mod.
     * All configuration options are defined here.
     */
    public static class CommonConfig {
        public final ForgeConfigSpec.IntValue mossConversionRadius;
        public final ForgeConfigSpec.DoubleValue mossConversionChance;
        
        public CommonConfig(ForgeConfigSpec.Builder builder) {
            // Keys nest under a "general" section until the matching pop.
            builder.push("general");
            
            // Values outside 1 to 8 are corrected to the default 3.
            mossConversionRadius = builder
                .comment("Radius for moss conversion (blocks)")
                .defineInRange("mossConversionRadius", 3, 1, 8);
            
            // Read as a percent, so 60.0 means a 60% chance.
            mossConversionChance = builder
                .comment("Chance for moss conversion (percent)")
                .defineInRange("mossConversionChance", 60.0, 0.0, 100.0);
            
            builder.pop();
        }
    }
}

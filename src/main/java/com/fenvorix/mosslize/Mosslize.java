/*
 * Entry point the mod loader constructs: it passes the mod event bus to ConfigHandler.register,
 * which the tests show registers the common config and logs its loads, then calls
 * TickHandler.register.
 */
package com.fenvorix.mosslize;

import com.fenvorix.mosslize.config.ConfigHandler;
import com.fenvorix.mosslize.tickmanagement.TickHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class of the Mosslize mod, constructed by the mod loader.
 */
@Mod("mosslize")
public class Mosslize {
    public static final Logger LOGGER = LoggerFactory.getLogger("mosslize");
    
    public Mosslize() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ConfigHandler.register(modEventBus);
        TickHandler.register();
    }
}

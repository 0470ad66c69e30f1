// Stand-in for Forge's mod config: loads its spec from a file and posts Loading, then Reloading, on the mod bus.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {
    public enum Type { COMMON }

    private final ForgeConfigSpec spec;
    private final IEventBus modEventBus;
    private boolean loaded;

    public ModConfig(ForgeConfigSpec spec, IEventBus modEventBus) {
        this.spec = spec;
        this.modEventBus = modEventBus;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public void load(Path file) {
        spec.load(file);
        modEventBus.post(loaded ? new ModConfigEvent.Reloading(this) : new ModConfigEvent.Loading(this));
        loaded = true;
    }
}

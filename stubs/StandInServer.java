// Stand-in for the game server hosting the mod (see README). Arguments: the game directory and the number of ticks.
import com.fenvorix.mosslize.Mosslize;
import com.fenvorix.mosslize.tickmanagement.TickHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0], "config", "mosslize-common.toml");
        int ticks = Integer.parseInt(args[1]);
        new Mosslize();
        // Forge posts tick events on its one game bus and routes each event by type; this bus
        // hands every event to every listener, so it carries tick events only.
        IEventBus forgeBus = new IEventBus();
        forgeBus.addListener(TickHandler::onWorldTick);
        ModConfig config = ModLoadingContext.get().configs.get(0);
        Files.createDirectories(file.getParent());
        config.load(file);
        long loaded = Files.getLastModifiedTime(file).toMillis();

        ServerLevel level = new ServerLevel(0, 4);
        for (int x = -40; x < 40; x++) {
            for (int z = -40; z < 40; z++) {
                level.m_46597_(new BlockPos(x, 0, z),
                    (z % 8 == 0 ? Blocks.f_49990_ : x % 13 == 0 ? Blocks.f_50409_ : Blocks.f_50652_).m_49966_());
            }
        }
        level.m_6907_().add(new ServerPlayer(new BlockPos(0, 1, 0)));

        for (int tick = 0; tick < ticks; tick++) {
            long modified = Files.getLastModifiedTime(file).toMillis();
            if (modified != loaded) {
                loaded = modified;
                config.load(file);
            }
            forgeBus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            forgeBus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            Thread.sleep(50);
        }
    }
}

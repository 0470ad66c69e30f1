/*
 * Drives the mod through the stubbed loader. Constructing Mosslize once registers the common
 * config, and each test writes a TOML file into a temporary directory and loads it through that
 * config before acting. The config test checks that the spec, logging and range correction are
 * right. The conversion tests build a small level and call MosslizeFunction.apply or
 * TickHandler.onWorldTick directly. Config values are shared static state, so every test loads its
 * own values first instead of relying on test order.
 */
package com.fenvorix.mosslize;

import static org.junit.jupiter.api.Assertions.*;

import com.fenvorix.mosslize.config.ConfigHandler;
import com.fenvorix.mosslize.functions.MosslizeFunction;
import com.fenvorix.mosslize.tickmanagement.TickHandler;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MosslizeTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private static final ModConfig CONFIG;
    @TempDir
    static Path dir;

    static {
        // Runs once at class load, before any test; the mod's config is taken as the first entry
        // in the shared ModLoadingContext.
        new Mosslize();
        CONFIG = ModLoadingContext.get().configs.get(0);
    }

    /**
     * Both values go under the general section and pass through the spec's range correction on
     * load, which also posts a load event on the mod bus.
     */
    private static void load(int radius, int chance) throws Exception {
        Path file = dir.resolve("mosslize-common.toml");
        Files.writeString(file, "[general]\nmossConversionRadius = " + radius + "\nmossConversionChance = " + chance);
        CONFIG.load(file);
    }

    @Test
    void startRegistersCommonConfigThatLoadsLogsAndPutsBackOutOfRangeRadius() throws Exception {
        assertSame(ConfigHandler.COMMON_SPEC, CONFIG.getSpec());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The load message is looked for on System.err, where the logger writes; the finally block
        // restores the stream even if loading throws.
        System.setErr(new PrintStream(log, true));
        try {
            load(5, 100);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Config reloaded - Radius: 5, Chance: 100.0%"), log::toString);
        assertEquals(5, ConfigHandler.COMMON.mossConversionRadius.get());
        assertEquals(100.0, ConfigHandler.COMMON.mossConversionChance.get());
        // 9 is out of range, so the spec puts back the default, which the next assertion shows is
        // 3.
        load(9, 100);
        assertEquals(3, ConfigHandler.COMMON.mossConversionRadius.get());
    }

    /**
     * Uses a fresh level spanning y 0 to 4 on each call. The block must have SIDE, or m_61124_
     * throws; SIDE is set to 2 to show that the value survives conversion.
     */
    private static BlockState convert(Block block, BlockPos water) {
        ServerLevel level = new ServerLevel(0, 4);
        level.m_46597_(ORIGIN, block.m_49966_().m_61124_(Blocks.SIDE, 2));
        level.m_46597_(water, Blocks.f_49990_.m_49966_());
        MosslizeFunction.apply(level, ORIGIN);
        return level.m_8055_(ORIGIN);
    }

    @Test
    void conversionTurnsListedBlockNearWaterIntoTwinKeepingSharedProperty() throws Exception {
        load(3, 100);
        // Water at (3, 3, -3) is 3 away on every axis, about 5.2 in a straight line, so the radius
        // of 3 cannot be measured as a straight-line distance.
        BlockState state = convert(Blocks.f_50409_, new BlockPos(3, 3, -3));
        assertSame(Blocks.f_50647_, state.m_60734_());
        assertEquals(2, state.m_61143_(Blocks.SIDE));
    }

    @Test
    void conversionNeedsWaterInRadiusChanceAndListedBlock() throws Exception {
        load(3, 100);
        // 4 on the x axis is one past radius 3, so nothing changes.
        assertSame(Blocks.f_50409_, convert(Blocks.f_50409_, new BlockPos(4, 0, 0)).m_60734_());
        // A block that is already the twin stays the same.
        assertSame(Blocks.f_50647_, convert(Blocks.f_50647_, new BlockPos(1, 0, 0)).m_60734_());
        load(3, 0);
        // With chance 0, nothing converts, even with water right next to the block.
        assertSame(Blocks.f_50409_, convert(Blocks.f_50409_, new BlockPos(1, 0, 0)).m_60734_());
    }

    @Test
    void tickConvertsFloorAroundPlayerOnEndOnceAnInterval() throws Exception {
        load(8, 100);
        ServerLevel level = new ServerLevel(0, 4);
        // Lays a 16 by 16 floor at y 0, with x from i / 16 and z from i % 16.
        for (int i = 0; i < 256; i++) {
            level.m_46597_(new BlockPos(i / 16, 0, i % 16), Blocks.f_50409_.m_49966_());
        }
        // With radius 8, water at (8, 1, 8) is within 8 on each axis of every floor block, since x
        // and z run from 0 to 15, so water does not limit which blocks convert.
        level.m_46597_(new BlockPos(8, 1, 8), Blocks.f_49990_.m_49966_());
        level.m_6907_().add(new ServerPlayer(new BlockPos(0, 1, 0)));
        int[] mossy = new int[3];
        // START must convert nothing, the first END some blocks, and the second END no more.
        TickEvent.Phase[] phases = {TickEvent.Phase.START, TickEvent.Phase.END, TickEvent.Phase.END};
        for (int tick = 0; tick < 3; tick++) {
            TickHandler.onWorldTick(new TickEvent.LevelTickEvent(phases[tick], level));
            for (int i = 0; i < 256; i++) {
                mossy[tick] += level.m_8055_(new BlockPos(i / 16, 0, i % 16)).m_60713_(Blocks.f_50647_) ? 1 : 0;
            }
        }
        assertEquals(0, mossy[0]);
        assertTrue(mossy[1] > 0);
        assertEquals(mossy[1], mossy[2]);
    }
}

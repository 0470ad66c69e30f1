package com.fenvorix.mosslize.tickmanagement;

import com.fenvorix.mosslize.functions.MosslizeFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tick handler for Mosslize mod.
 * Periodically applies mosslize to random blocks in the areas around each player.
 */
@Mod.EventBusSubscriber(modid = "mosslize")
public class TickHandler {
    private static final Random RANDOM = new Random();
    /**
     * The time of each level's last pass, so every level runs its own.
     */
    private static final Map<ServerLevel, Long> lastTickTime = new HashMap<>();
    /**
     * Because this starts at 0, the first qualifying tick runs at once.
     */
    private static int nextTickInterval = 0;
    
    /**
     * Register this tick handler.
     */
    public static void register() {
        // Static event subscription is already set up above
    }
    
    /**
     * Handle world tick events.
     * Runs roughly every 20-24 game ticks and applies mosslize to random blocks near players.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }
        
        if (!(event.level instanceof ServerLevel)) {
            return;
        }
        
        ServerLevel level = (ServerLevel) event.level;
        long currentTime = System.currentTimeMillis();
        
        // The interval is measured in wall-clock milliseconds at 50 ms per tick, so 20-24 ticks
        // means a 1000-1200 ms gap regardless of server lag.
        if (currentTime - lastTickTime.getOrDefault(level, 0L) < nextTickInterval * 50) { // 50ms = 1 game tick
            return; // Not time to tick yet
        }
        
        lastTickTime.put(level, currentTime);
        nextTickInterval = 20 + RANDOM.nextInt(5); // 20-24 ticks = 1-1.2 seconds
        
        // Tick chunks around each player
        for (ServerPlayer player : level.m_6907_()) {
            BlockPos playerPos = player.m_20183_();
            // Each player gets 25 areas × 3 samples, so up to 75 apply calls per pass.
            int chunkRadius = 2; // Tick 5x5 chunk area around player
            
            for (int x = -chunkRadius; x <= chunkRadius; x++) {
                for (int z = -chunkRadius; z <= chunkRadius; z++) {
                    // Offsets are whole multiples of 16 from the player's position, so each
                    // sampled 16x16 area is not aligned to chunk borders.
                    BlockPos chunkPos = playerPos.m_7918_(x * 16, 0, z * 16);
                    
                    // Apply mosslize to a few random positions in this chunk
                    for (int i = 0; i < 3; i++) {
                        // Find a random block in the chunk
                        boolean foundValidBlock = false;
                        
                        // Try to find a random block in the chunk
                        int minY = level.m_141937_();
                        int maxY = level.m_151558_();
                        
                        // The loop stops at the first position that passes both checks, and the
                        // sample is dropped after 100 failed tries. apply still filters by block,
                        // water and chance, so most hits change nothing.
                        for (int attempt = 0; attempt < 100 && !foundValidBlock; attempt++) {
                            // nextInt needs maxY above minY, and y ranges from minY to maxY - 1.
                            int y = minY + RANDOM.nextInt(maxY - minY);
                            int randomX = RANDOM.nextInt(16);
                            int randomZ = RANDOM.nextInt(16);
                            // chunkPos is at the player's height, so the offset takes it off again.
                            BlockPos targetPos = chunkPos.m_7918_(randomX, y - playerPos.m_123342_(), randomZ);
                            
                            // Check if this is a valid block to mosslize
                            if (!level.m_46859_(targetPos) && !level.m_8055_(targetPos).m_60795_()) {
                                foundValidBlock = true;
                                
                                // Apply mosslize - this will check water and convert blocks
                                MosslizeFunction.apply(level, targetPos);
                            }
                        }
                    }
                }
            }
        }
    }
}

// Stand-in for Forge's tick events: a level's tick, posted at its start and at its end.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent {
    public enum Phase { START, END }

    public static class LevelTickEvent extends TickEvent {
        public final Phase phase;
        public final Level level;

        public LevelTickEvent(Phase phase, Level level) {
            this.phase = phase;
            this.level = level;
        }
    }
}

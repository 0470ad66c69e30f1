// Stand-in for the game's block list: the blocks the mod names, and air. One pair shares a property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class Blocks {
    /**
     * The game's block list holds only blocks, with no property like SIDE; here SIDE gives one
     * pair of blocks a shared property.
     */
    public static final Property<Integer> SIDE = new Property<>("side", 0, 1, 2, 3);
    public static final Block AIR = new Block("air");
    public static final Block f_49990_ = new Block("f_49990_");
    public static final Block f_50652_ = new Block("f_50652_"), f_50079_ = new Block("f_50079_");
    public static final Block f_50409_ = new Block("f_50409_", SIDE), f_50647_ = new Block("f_50647_", SIDE);
    public static final Block f_50157_ = new Block("f_50157_"), f_50633_ = new Block("f_50633_");
    public static final Block f_50274_ = new Block("f_50274_"), f_50275_ = new Block("f_50275_");
    public static final Block f_50222_ = new Block("f_50222_"), f_50223_ = new Block("f_50223_");
    public static final Block f_50411_ = new Block("f_50411_"), f_50645_ = new Block("f_50645_");
    public static final Block f_50194_ = new Block("f_50194_"), f_50631_ = new Block("f_50631_");
    public static final Block f_50609_ = new Block("f_50609_"), f_50607_ = new Block("f_50607_");
}

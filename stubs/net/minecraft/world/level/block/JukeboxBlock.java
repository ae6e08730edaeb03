// Stand-in of Minecraft 1.20.1: a Jukebox block; only the behaviour the mod relies on.
package net.minecraft.world.level.block;

public class JukeboxBlock extends Block {
    public JukeboxBlock(Properties properties) { super(properties); }
}

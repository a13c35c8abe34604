// Stand-in for Jade's BlockAccessor: the block looked at.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public class BlockAccessor {
    private final Block block;

    public BlockAccessor(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}

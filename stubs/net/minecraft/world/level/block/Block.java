// Stand-in for Minecraft's Block: known by the id it is registered under.
package net.minecraft.world.level.block;

public class Block {
}

// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A survival player with one hand that matters here; nobody is a spectator in the stand-in game. */
public class Player extends LivingEntity {
    private ItemStack mainHand = new ItemStack(null);

    public Player(Level level, UUID id, String name) {
        super(level, id, name);
    }

    public boolean m_5833_() {
        return false;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public void setItemInHand(ItemStack stack) {
        mainHand = stack;
    }
}

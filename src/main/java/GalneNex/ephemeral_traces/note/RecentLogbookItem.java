/*
 * Item that, when used, asks the server for the recent join/leave log through NetworkHandler. The
 * request is sent only when the level flag is set. The stack held in the used hand is returned
 * unchanged in either case.
 */
package GalneNex.ephemeral_traces.note;

import GalneNex.ephemeral_traces.network.NetworkHandler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecentLogbookItem extends Item {
    public RecentLogbookItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        if (level.f_46443_) {
            NetworkHandler.requestRecentLogbook();
        }
        // The same level flag is passed on as the success flag, so the two sides report different
        // results for one use.
        return InteractionResultHolder.m_19092_(player.m_21120_(usedHand), level.f_46443_);
    }
}

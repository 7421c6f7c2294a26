package games.brennan.dungeontrain.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Ends a player's live feed: the headpiece goes from the head into the inventory, and they are told why. */
public final class LiveFeedEvents {

    private LiveFeedEvents() {}

    public static void endForModeration(ServerPlayer player, boolean banned) {
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        if (head.is(games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get())) {
            player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
            player.getInventory().placeItemBackInInventory(head);
        }
        player.sendSystemMessage(banned ? LiveModeration.bannedBurnLine(player)
                : net.minecraft.network.chat.Component.translatable("chat.dungeontrain.live.removed")
                        .withStyle(net.minecraft.ChatFormatting.RED));
    }
}

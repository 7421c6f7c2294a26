package games.brennan.dungeontrain.item;

import net.minecraft.world.item.component.CustomData;

/** A live headpiece placed as loot and not yet resolved for whoever finds it. */
public final class LiveHeadpiecePendingTag {

    /** Its custom-data flag. */
    public static final String KEY = "dungeontrain_live_pending";

    private LiveHeadpiecePendingTag() {}

    public static boolean isPending(net.minecraft.world.item.ItemStack stack) {
        return stack.is(games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get()) && stack.getOrDefault(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(KEY);
    }
}

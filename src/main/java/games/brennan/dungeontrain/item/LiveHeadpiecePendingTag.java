package games.brennan.dungeontrain.item;

import games.brennan.dungeontrain.registry.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** A live headpiece placed as loot, not yet resolved for whoever finds it. */
public final class LiveHeadpiecePendingTag {

    /** The custom-data flag that marks it pending. */
    public static final String KEY = "dungeontrain_live_pending";

    private LiveHeadpiecePendingTag() {}

    public static boolean isPending(ItemStack stack) {
        return stack.is(ModItems.LIVE_HEADPIECE.get())
                && stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(KEY);
    }
}

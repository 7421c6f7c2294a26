/*
 * Registers the mod's one item, the live headpiece, which stacks to 1 and is worn in the head
 * slot. wearsLiveHeadpiece is the single head-slot check that ServerLiveStatus and
 * LiveStreamController use to decide who is live.
 */
package games.brennan.dungeontrain.registry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The mod's items. */
public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("dungeontrain");

    /**
     * get() on this holder works only after ITEMS has been registered on the mod bus, as the mod's
     * constructor does.
     */
    public static final net.neoforged.neoforge.registries.DeferredItem<Item> LIVE_HEADPIECE = ITEMS.register(
            "live_headpiece", () -> new LiveHeadpieceItem(new Item.Properties().stacksTo(1)));

    private ModItems() {}

    /** Worn on the head, it makes the player live. */
    public static boolean wearsLiveHeadpiece(net.minecraft.world.entity.player.Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(LIVE_HEADPIECE.get());
    }

    /**
     * Being Equipable with the head slot lets the item be worn there, which is the slot
     * wearsLiveHeadpiece checks.
     */
    private static final class LiveHeadpieceItem extends Item implements net.minecraft.world.item.Equipable {
        LiveHeadpieceItem(Properties properties) {
            super(properties);
        }

        @Override
        public EquipmentSlot getEquipmentSlot() {
            return EquipmentSlot.HEAD;
        }
    }
}

package games.brennan.dungeontrain.event;

import games.brennan.dungeontrain.item.LiveHeadpiecePendingTag;
import games.brennan.dungeontrain.player.ServerLiveStatus;
import games.brennan.dungeontrain.registry.ModDataAttachments;
import games.brennan.dungeontrain.registry.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Decides whether a pending live headpiece found in loot becomes a real live
 * headpiece or the TV ({@code vista:television}) it stands in for.
 *
 * <p>A TV is the result when the player is banned from live moderation, may
 * not loot the live headpiece, already holds a real one (inventory or ender
 * chest), or obtained one within {@link #COOLDOWN_TICKS}. While anyone is
 * live, only a {@link #LIVE_KEEP_CHANCE} share of the remaining rolls keeps
 * the live headpiece.
 */
@net.neoforged.fml.common.EventBusSubscriber(modid = "dungeontrain")
public final class LiveEyeLootResolver {

    /** Game ticks after obtaining a live headpiece during which further rolls resolve to a TV. */
    public static final long COOLDOWN_TICKS = 18_000L;

    /** Chance that a roll keeps the live headpiece while anyone is live. */
    public static final float LIVE_KEEP_CHANCE = 0.10f;

    private static final ResourceLocation TV_ID =
            ResourceLocation.fromNamespaceAndPath("vista", "television");

    /** What a live-headpiece find resolves to at the moment of discovery. */
    public enum Outcome {
        /** A real live headpiece. */
        LIVE_EYE,
        /** An ordinary TV. */
        TV
    }

    private LiveEyeLootResolver() {}

    /**
     * Pure decision for a player who isn't banned; see
     * {@link #decide(boolean, boolean, boolean, boolean, boolean, float)}.
     */
    public static Outcome decide(boolean mayLoot, boolean holdsLiveEye, boolean onCooldown,
            boolean anyoneLive, float roll) {
        return decide(mayLoot, holdsLiveEye, onCooldown, anyoneLive, false, roll);
    }

    /**
     * Pure decision of what a rolled live headpiece becomes.
     *
     * @param mayLoot      whether the player may loot the live headpiece at all
     * @param holdsLiveEye whether the player already holds a real live headpiece
     * @param onCooldown   whether the player obtained one within the cooldown
     * @param anyoneLive   whether anyone on the server is live
     * @param banned       whether the player is banned by live moderation
     * @param roll         a random value in [0,1), only consulted while anyone is live
     */
    public static Outcome decide(boolean mayLoot, boolean holdsLiveEye, boolean onCooldown,
            boolean anyoneLive, boolean banned, float roll) {
        // Any blocking flag yields a TV whatever the roll. The roll only matters when every flag
        // passes and someone is live.
        if (banned) return Outcome.TV;
        if (!mayLoot) return Outcome.TV;
        if (holdsLiveEye || onCooldown) return Outcome.TV;
        // With a roll in [0,1), only values below 0.10 keep the headpiece, about 1 roll in 10.
        // With nobody live, every unblocked roll keeps it.
        if (anyoneLive && roll >= LIVE_KEEP_CHANCE) return Outcome.TV;
        return Outcome.LIVE_EYE;
    }

    /** True within {@link #COOLDOWN_TICKS} after {@code seenAt}; a stamp of 0 means never. */
    public static boolean onCooldown(long seenAt, long now) {
        // A stamp of 0 reads as never obtained. A current time behind the stamp counts as off
        // cooldown rather than giving a negative gap. Example: seen at tick 1000 means on cooldown
        // through tick 18999 and off from 19000.
        return seenAt > 0L && now >= seenAt && now - seenAt < COOLDOWN_TICKS;
    }

    /** Resolve one pending headpiece for {@code player} from live server state. */
    public static ItemStack resolve(ServerPlayer player) {
        Outcome outcome = decide(ContentModeMirror.mayLootLiveHeadpiece(player),
                holdsLiveEye(player),
                onCooldown(player),
                ServerLiveStatus.isAnyoneLive(player.server),
                LiveModeration.isBanned(player.getUUID()),
                player.getRandom().nextFloat());
        if (outcome == Outcome.LIVE_EYE) {
            // Stamping here puts every later pending slot in the same container on cooldown, so at
            // most one per container becomes real.
            markSeen(player);
            return new ItemStack(ModItems.LIVE_HEADPIECE.get());
        }
        return tv();
    }

    /**
     * Resolve every pending headpiece in a container. A real live headpiece
     * already in the container stamps the player's cooldown first.
     *
     * @return true if any slot changed
     */
    public static boolean resolveContainer(ServerPlayer player, Container container) {
        // Stamped before resolving, so a real headpiece already in the container turns every
        // pending slot into a TV.
        if (countRealLiveEyes(container) > 0) markSeen(player);
        boolean changed = false;
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (LiveHeadpiecePendingTag.isPending(container.getItem(i))) {
                container.setItem(i, resolve(player));
                changed = true;
            }
        }
        return changed;
    }

    /** Pending headpieces resolve when the player who found them opens the chest. */
    @net.neoforged.bus.api.SubscribeEvent
    public static void onContainerOpen(net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Open event) {
        if (event.getEntity() instanceof ServerPlayer player
                && event.getContainer() instanceof net.minecraft.world.inventory.ChestMenu chest) {
            resolveContainer(player, chest.getContainer());
        }
    }

    /** Does this container hold any live headpiece, pending or not? */
    public static boolean holdsAnyLiveEye(Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            // Matches pending headpieces too, unlike countRealLiveEyes.
            if (container.getItem(i).is(ModItems.LIVE_HEADPIECE.get())) return true;
        }
        return false;
    }

    /** Whether the player holds a real (non-pending) live headpiece in inventory or ender chest. */
    static boolean holdsLiveEye(ServerPlayer player) {
        // Only the inventory and ender chest count. A headpiece in any other container is ignored
        // here.
        return countRealLiveEyes(player.getInventory()) > 0
                || countRealLiveEyes(player.getEnderChestInventory()) > 0;
    }

    private static int countRealLiveEyes(Container container) {
        int count = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            var st = container.getItem(i);
            if (st.is(ModItems.LIVE_HEADPIECE.get())
                    && !LiveHeadpiecePendingTag.isPending(st)) count++;
        }
        return count;
    }

    /** See {@link #onCooldown(long, long)}. */
    private static boolean onCooldown(ServerPlayer player) {
        return onCooldown(player.getData(ModDataAttachments.LIVE_EYE_SEEN_AT.get()), now(player));
    }

    /** Stamp the current game time as the player's last live-headpiece sighting. */
    private static void markSeen(ServerPlayer player) {
        player.setData(ModDataAttachments.LIVE_EYE_SEEN_AT.get(), now(player));
    }

    private static long now(ServerPlayer player) {
        // Overworld game time for every player, whatever their dimension, so all stamps share one
        // clock.
        return player.server.overworld().getGameTime();
    }

    private static ItemStack tv() {
        Item item = BuiltInRegistries.ITEM.get(TV_ID);
        // When no item has the TV id, this gives an empty stack and the slot is cleared.
        return item != Items.AIR ? new ItemStack(item) : ItemStack.EMPTY;
    }
}

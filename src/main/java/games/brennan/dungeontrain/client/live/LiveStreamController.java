package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;

/** The local player's stream: on while they wear the live headpiece. */
public final class LiveStreamController {

    private static final LiveStreamController INSTANCE = new LiveStreamController();

    private LiveStreamController() {}

    public static LiveStreamController get() {
        return INSTANCE;
    }

    public boolean streaming() {
        var player = Minecraft.getInstance().player;
        return player != null && player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.LIVE_HEADPIECE.get());
    }
}

package games.brennan.dungeontrain;

import games.brennan.dungeontrain.event.LiveModeration;
import games.brennan.dungeontrain.net.LiveModerationStrikePacket;
import games.brennan.dungeontrain.registry.ModDataAttachments;
import games.brennan.dungeontrain.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/** The mod's start: the host constructs it with the mod bus. */
@Mod(DungeonTrain.MOD_ID)
public final class DungeonTrain {

    public static final String MOD_ID = "dungeontrain";

    public DungeonTrain(IEventBus modBus) {
        ModItems.ITEMS.register(modBus);
        ModDataAttachments.ATTACHMENT_TYPES.register(modBus);
        modBus.addListener(LiveModerationStrikePacket::register);
        LiveModeration.register();
    }
}

package games.brennan.dungeontrain;

/** The mod's start: the host constructs it with the mod bus. */
@net.neoforged.fml.common.Mod("dungeontrain")
public final class DungeonTrain {

    public DungeonTrain(net.neoforged.bus.api.IEventBus modBus) {
        games.brennan.dungeontrain.registry.ModItems.ITEMS.register(modBus);
        games.brennan.dungeontrain.registry.ModDataAttachments.ATTACHMENT_TYPES.register(modBus);
        modBus.addListener(games.brennan.dungeontrain.net.LiveModerationStrikePacket::register);
        games.brennan.dungeontrain.event.LiveModeration.register();
    }
}

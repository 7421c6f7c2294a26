package example;

import games.brennan.dungeontrain.event.*;
import games.brennan.dungeontrain.registry.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

/** Does the host's part: starts the mod, the relay stand-in and a server, then runs each job once. */
public final class LiveModerationExample {

    /** The relay setting, the translations, the mod's start and registrations, then a server. */
    public static MinecraftServer startHost(int relayPort) {
        System.setProperty("dungeontrain.relay", "http://127.0.0.1:" + relayPort);
        net.minecraft.locale.Language.getInstance().load(new java.io.InputStreamReader(
                LiveModerationExample.class.getResourceAsStream("/assets/dungeontrain/lang/en_us.json")));
        net.neoforged.bus.api.IEventBus modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new games.brennan.dungeontrain.DungeonTrain(modBus);
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        List.of(LiveModeration.class, LiveChatCensorEvents.class, LiveEyeLootResolver.class,
                games.brennan.dungeontrain.client.live.LiveTextCensorClient.class).forEach(NeoForge.EVENT_BUS::register);
        return new MinecraftServer();
    }

    public static ServerPlayer join(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), name),
                new net.minecraft.server.level.ClientInformation("en_us"));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Opens a chest holding {@code pending} pending live headpieces. */
    public static ChestMenu openChest(ServerPlayer player, int pending) {
        ChestMenu menu = new ChestMenu(new net.minecraft.world.SimpleContainer(27));
        CompoundTag tag = new CompoundTag();
        tag.putBoolean(games.brennan.dungeontrain.item.LiveHeadpiecePendingTag.KEY, true);
        for (int i = 0; i < pending; i++) {
            menu.getContainer().setItem(i, new ItemStack(ModItems.LIVE_HEADPIECE.get()));
            menu.getContainer().getItem(i).set(net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                    net.minecraft.world.item.component.CustomData.of(tag));
        }
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Open(player, menu));
        return menu;
    }

    /** Waits up to five seconds for work on the relay and server threads. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        if (!done.getAsBoolean()) throw new IllegalStateException("timed out");
    }

    public static void main(String[] args) throws Exception {
        // A short ladder: one warning, then a ban at the second strike.
        MinecraftServer server = startHost(new relay.RelayStandIn(0, List.of("darn", "heck"), 1, 2, 2, 86_400).port());
        ServerPlayer alice = join(server, "Alice");
        ServerPlayer bob = join(server, "Bob");
        Minecraft mc = Minecraft.getInstance();
        mc.joinIntegrated(alice);
        alice.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.LIVE_HEADPIECE.get()));
        await(() -> games.brennan.dungeontrain.moderation.LiveWordList.ladder().removeAtStrike() == 2);

        var chat = new net.neoforged.neoforge.event.ServerChatEvent(bob, Component.literal("oh darn it"));
        NeoForge.EVENT_BUS.post(chat);
        System.out.println("Alice is live. Bob says 'oh darn it'; everyone reads: " + chat.getMessage().getString());
        var book = new net.minecraft.client.gui.screens.inventory.BookEditScreen();
        mc.screen = book;
        "what the heck".chars().forEach(c -> mc.charTyped((char) c));
        System.out.println("Alice types 'what the heck' in a book; it reads: " + book.dungeontrain$getPages().get(0));
        Thread.sleep(10_500); // the mod's gap between two strikes of a player
        var send = new net.neoforged.neoforge.client.event.ClientChatEvent("heck yes");
        NeoForge.EVENT_BUS.post(send);
        System.out.println("Alice sends 'heck yes'; her client sends: " + send.getMessage());
        await(() -> LiveModeration.isBanned(alice.getUUID()));
        System.out.println("The relay bans Alice; the headpiece is back in her inventory: "
                + alice.getInventory().getItem(0).is(ModItems.LIVE_HEADPIECE.get()));
        for (ServerPlayer p : List.of(alice, alice, bob)) {
            int seen = p.received.size();
            server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), "/liveappeal 1");
            await(() -> p.received.size() > seen);
        }
        for (ServerPlayer p : List.of(bob, alice)) {
            System.out.println(p.getGameProfile().getName() + " opens a chest with two pending headpieces; a live one in it: "
                    + LiveEyeLootResolver.holdsAnyLiveEye(openChest(p, 2).getContainer()) + " (this host has no TV item)");
        }
        for (ServerPlayer p : List.of(alice, bob)) {
            System.out.println("\n== What " + p.getGameProfile().getName() + " saw ==");
            p.received.forEach(line -> System.out.println(line.getString()));
        }
        server.stop();
        System.exit(0);
    }
}

package example;

import games.brennan.dungeontrain.event.*;
import games.brennan.dungeontrain.registry.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

/** Does the host's part: starts the mod, the relay stand-in and a server, then runs each job once. */
public final class LiveModerationExample {

    /** The relay setting, the translations, the mod's start and registrations, then a server. */
    public static MinecraftServer startHost(int relayPort) {
        System.setProperty("dungeontrain.relay", "http://127.0.0.1:" + relayPort);
        net.minecraft.locale.Language.getInstance().load(new java.io.InputStreamReader(
                LiveModerationExample.class.getResourceAsStream("/assets/dungeontrain/lang/en_us.json")));
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new games.brennan.dungeontrain.DungeonTrain(modBus);
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        List.of(LiveModeration.class, LiveChatCensorEvents.class, LiveEyeLootResolver.class,
                games.brennan.dungeontrain.client.live.LiveTextCensorClient.class).forEach(NeoForge.EVENT_BUS::register);
        return new MinecraftServer();
    }

    public static ServerPlayer join(MinecraftServer server, String name) {
        var player = new ServerPlayer(server, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), name),
                new net.minecraft.server.level.ClientInformation("en_us"));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Opens a chest that holds {@code pending} pending live headpieces. */
    public static net.minecraft.world.Container openChest(ServerPlayer player, int pending) {
        var menu = new net.minecraft.world.inventory.ChestMenu(new net.minecraft.world.SimpleContainer(27));
        var tag = new net.minecraft.nbt.CompoundTag();
        tag.putBoolean(games.brennan.dungeontrain.item.LiveHeadpiecePendingTag.KEY, true);
        for (int i = 0; i < pending; i++) {
            menu.getContainer().setItem(i, new ItemStack(ModItems.LIVE_HEADPIECE.get()));
            menu.getContainer().getItem(i).set(net.minecraft.core.component.DataComponents.CUSTOM_DATA,
                    net.minecraft.world.item.component.CustomData.of(tag));
        }
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Open(player, menu));
        return menu.getContainer();
    }

    /** Waits up to five seconds for work on the relay and server threads. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        if (!done.getAsBoolean()) throw new IllegalStateException("timed out");
    }

    public static void main(String[] args) throws Exception {
        run().forEach(System.out::println);
        System.exit(0);
    }

    /** The command that a click on the line's first link runs. */
    public static String firstLink(net.minecraft.network.chat.Component line) {
        var click = line.getStyle().getClickEvent();
        return click != null ? click.getValue() : line.getSiblings().stream().map(LiveModerationExample::firstLink)
                .filter(java.util.Objects::nonNull).findFirst().orElse(null);
    }

    /** Runs each job once; returns what happened and what each player saw. */
    public static List<String> run() throws Exception {
        // One warning, then a ban at the second strike.
        MinecraftServer server = startHost(new relay.RelayStandIn(0, List.of("darn", "heck"), 1, 2, 2, 86_400).port());
        ServerPlayer alice = join(server, "Alice");
        ServerPlayer bob = join(server, "Bob");
        Minecraft mc = Minecraft.getInstance();
        mc.joinIntegrated(alice);
        await(() -> games.brennan.dungeontrain.moderation.LiveWordList.ladder().removeAtStrike() == 2);
        List<String> out = new java.util.ArrayList<>();
        for (int live = 0; live < 2; live++) {
            var chat = new net.neoforged.neoforge.event.ServerChatEvent(bob, net.minecraft.network.chat.Component.literal("oh darn"));
            NeoForge.EVENT_BUS.post(chat);
            out.add("Bob says 'oh darn'; all read: " + chat.getMessage().getString());
            alice.setItemSlot(net.minecraft.world.entity.EquipmentSlot.HEAD, new ItemStack(ModItems.LIVE_HEADPIECE.get()));
        }
        var command = new net.minecraft.client.gui.screens.ChatScreen();
        var box = new net.minecraft.client.gui.screens.ChatScreen();
        var book = new net.minecraft.client.gui.screens.inventory.BookEditScreen();
        for (var typing : List.of(java.util.Map.entry(command, "/msg Bob darn"), java.util.Map.entry(box, "so darn"),
                java.util.Map.entry(book, "what the heck"))) {
            mc.screen = typing.getKey();
            typing.getValue().chars().forEach(c -> mc.charTyped((char) c));
        }
        out.add("Alice, live, types: " + command.dungeontrain$getInput().getValue() + " | " + box.dungeontrain$getInput().getValue()
                + " | " + book.dungeontrain$getPages().get(0));
        Thread.sleep(10_500); // the mod's gap between two strikes of a player
        var send = new net.neoforged.neoforge.client.event.ClientChatEvent("heck yes");
        NeoForge.EVENT_BUS.post(send);
        out.add("Alice sends 'heck yes'; her client sends: " + send.getMessage());
        await(() -> alice.received.size() == 2);
        String link = firstLink(alice.received.get(1));
        for (ServerPlayer p : List.of(alice, alice, bob)) {
            int seen = p.received.size();
            server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), link);
            await(() -> p.received.size() > seen);
        }
        for (ServerPlayer p : List.of(bob, alice)) {
            out.add(p.getGameProfile().getName() + " opens a chest with two pending headpieces; a live one stays: "
                    + LiveEyeLootResolver.holdsAnyLiveEye(openChest(p, 2)) + " (the other is a TV: none here)");
        }
        for (ServerPlayer p : List.of(alice, bob)) {
            out.add("== " + p.getGameProfile().getName() + " saw ==");
            p.received.forEach(line -> out.add(line.getString()));
        }
        return out;
    }
}

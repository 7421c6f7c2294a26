/*
 * Plays the host for the mod and records what happens: it loads translations, constructs the mod
 * on a fresh mod bus, registers the event handlers, starts a server with two players and waits for
 * the relay's ladder before any chat. It then runs, in order, server chat, client typing in chat
 * and a book, a client send, appeal clicks and chest opening, and returns the transcript plus
 * every line each player received. The static server field is shared with the tests, which reuse
 * this run's players and relay state.
 */
package example;

import games.brennan.dungeontrain.event.*;
import games.brennan.dungeontrain.registry.ModItems;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

/** Does the host's part, then runs each job once. */
public final class LiveModerationExample {

    /** Set by {@link #run}. */
    public static MinecraftServer server;

    /**
     * The player gets a random UUID and client language "en_us", which is what
     * WorldInfoReporter.clientLanguage reports for them.
     */
    public static ServerPlayer join(MinecraftServer server, String name) {
        var player = new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), name),
                new net.minecraft.server.level.ClientInformation("en_us"));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Waits up to 5 s for the relay and server threads. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about 5 s; the check after the loop lets a
        // condition that became true during the last sleep still pass.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        if (!done.getAsBoolean()) throw new IllegalStateException("timed out");
    }

    /** What a click on the line's first link runs. */
    static String firstLink(Component line) {
        // Checks the line's own style first, then searches its siblings depth-first and returns
        // the first click value found, or null when no part of the line has one.
        var click = line.getStyle().getClickEvent();
        return click != null ? click.getValue() : line.getSiblings().stream().map(LiveModerationExample::firstLink)
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    public static void main(String[] args) throws Exception {
        run().forEach(System.out::println);
        // Exits explicitly instead of waiting for other threads to end.
        System.exit(0);
    }

    /** Runs each job once; returns what happened and what each player saw. */
    public static List<String> run() throws Exception {
        // One warning, then a ban at the second strike.
        System.setProperty("dungeontrain.relay", "http://127.0.0.1:"
                + relay.RelayStandIn.start(0, List.of("darn", "heck"), 1, 2, 2, 86_400));
        // The host's part: translations, the mod's start, its registrations, then a server.
        net.minecraft.locale.Language.getInstance().load(new java.io.InputStreamReader(
                LiveModerationExample.class.getResourceAsStream("/assets/dungeontrain/lang/en_us.json")));
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new games.brennan.dungeontrain.DungeonTrain(modBus);
        // Posting this on the mod bus runs LiveModerationStrikePacket.register, which the mod's
        // constructor added as a listener, so the strike packet has a handler.
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        List.of(LiveModeration.class, LiveChatCensorEvents.class, LiveEyeLootResolver.class,
                games.brennan.dungeontrain.client.live.LiveTextCensorClient.class).forEach(NeoForge.EVENT_BUS::register);
        server = new MinecraftServer();
        ServerPlayer alice = join(server, "Alice");
        ServerPlayer bob = join(server, "Bob");
        var mc = net.minecraft.client.Minecraft.getInstance();
        // The client side now treats Alice as the local player, so LiveStreamController.streaming
        // follows her head slot.
        mc.player = alice;
        // Nothing has used the word list yet, so only the server start can fetch it.
        await(() -> games.brennan.dungeontrain.moderation.LiveWordList.ladder().removeAtStrike() == 2);
        List<String> out = new ArrayList<>();
        // Alice puts the headpiece on only after each post, so in the expected transcript the
        // first message stays unmasked and the next two are masked once someone is live.
        for (int live = 0; live < 3; live++) {
            var chat = new net.neoforged.neoforge.event.ServerChatEvent(bob, Component.literal("oh darn"));
            NeoForge.EVENT_BUS.post(chat);
            out.add("Bob: " + chat.getMessage().getString());
            alice.setItemSlot(net.minecraft.world.entity.EquipmentSlot.HEAD, new ItemStack(ModItems.LIVE_HEADPIECE.get()));
        }
        var command = new net.minecraft.client.gui.screens.ChatScreen();
        var box = new net.minecraft.client.gui.screens.ChatScreen();
        var book = new net.minecraft.client.gui.screens.inventory.BookEditScreen();
        // Each text is typed character by character into its own screen; in the expected
        // transcript the command line stays unmasked while the chat box and book page are masked.
        for (var typing : List.of(Map.entry(book, "what the heck"), Map.entry(command, "/msg Bob darn"), Map.entry(box, "so darn"))) {
            mc.screen = typing.getKey();
            typing.getValue().chars().forEach(c -> mc.charTyped((char) c));
        }
        mc.screen = book;
        // With signing on, the typed characters go to the book's title, which the expected
        // transcript shows masked as well.
        book.isSigning = true;
        "Heck".chars().forEach(c -> mc.charTyped((char) c));
        out.add("Alice types: " + command.dungeontrain$getInput().getValue() + " | " + box.dungeontrain$getInput().getValue()
                + " | " + book.dungeontrain$getPages().get(0) + " | " + book.dungeontrain$getTitle());
        // Bob's two masked messages above fall inside that gap and leave him at one warning in the
        // expected transcript, so this wait lets Alice's next send count as her second strike.
        Thread.sleep(10_500); // the mod's gap between two strikes of a player
        var send = new net.neoforged.neoforge.client.event.ClientChatEvent("heck yes");
        NeoForge.EVENT_BUS.post(send);
        out.add("Alice sends: " + send.getMessage());
        // Her two lines are the book warning and the ban line; index 1 below is the ban line.
        await(() -> alice.received.size() == 2);
        for (ServerPlayer p : List.of(alice, alice, bob)) {
            int seen = p.received.size();
            // The command is the ban line's first appeal link, run as Alice twice and then as Bob;
            // seen is taken before the command, so each wait needs a new line for that player.
            server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), firstLink(alice.received.get(1)));
            await(() -> p.received.size() > seen);
        }
        var tag = new net.minecraft.nbt.CompoundTag();
        tag.putBoolean(games.brennan.dungeontrain.item.LiveHeadpiecePendingTag.KEY, true);
        ItemStack pending = new ItemStack(ModItems.LIVE_HEADPIECE.get());
        pending.set(net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.of(tag));
        for (ServerPlayer p : List.of(bob, alice)) {
            var chest = new net.minecraft.world.inventory.ChestMenu(new net.minecraft.world.SimpleContainer(2));
            chest.getContainer().setItem(0, pending);
            // Both slots get the same pending stack; in the expected transcript Bob keeps the
            // first and Alice, now banned, keeps neither.
            chest.getContainer().setItem(1, pending);
            NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Open(p, chest));
            // No TV item is registered here, so a TV leaves its slot empty.
            out.add(p.getGameProfile().getName() + "'s chest, slots empty: " + chest.getContainer().getItem(0).isEmpty() + ", "
                    + chest.getContainer().getItem(1).isEmpty());
        }
        for (ServerPlayer p : List.of(alice, bob)) {
            out.add(p.getGameProfile().getName() + " saw:");
            // Each player's received lines are added as plain text, after the lines recorded
            // above.
            p.received.forEach(line -> out.add(line.getString()));
        }
        return out;
    }
}

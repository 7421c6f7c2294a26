package games.brennan.dungeontrain.event;

import static example.LiveModerationExample.*;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.moderation.*;
import games.brennan.dungeontrain.net.LiveModerationStrikePacket;
import games.brennan.dungeontrain.net.relay.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

/** Each job through the example's host and a relay stand-in: two warnings, removal at strike 3, a day's ban at 4. */
class LiveJobsTest {

    static final Minecraft MC = Minecraft.getInstance();
    static final String BAN_HINT = "\nClick [appeal] beside a line to ask a moderator to review it.";
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = startHost(new relay.RelayStandIn(0, List.of("darn", "heck"), 2, 3, 4, 86_400).port());
        // Nothing has used the list yet, so only the server start can have fetched it.
        await(() -> LiveWordList.ladder().removeAtStrike() == 3);
    }

    @AfterEach
    void nobodyLive() {
        server.getPlayerList().getPlayers().forEach(p -> p.setItemSlot(HEAD, ItemStack.EMPTY));
    }

    static final net.minecraft.world.entity.EquipmentSlot HEAD = net.minecraft.world.entity.EquipmentSlot.HEAD;

    static ServerPlayer live(String name) {
        ServerPlayer player = join(server, name);
        player.setItemSlot(HEAD, new ItemStack(games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get()));
        return player;
    }

    static List<String> seen(ServerPlayer player) {
        return player.received.stream().map(Component::getString).toList();
    }

    static void strikes(ServerPlayer player, String... texts) {
        for (String text : texts) RelayOutbox.get().enqueue("/live/moderation/strike",
                LiveModerationClient.strikeBody(player.getUUID(), "P", "chat", List.of("darn"), text));
    }

    static String chat(ServerPlayer player, String text) {
        var event = new net.neoforged.neoforge.event.ServerChatEvent(player, Component.literal(text));
        NeoForge.EVENT_BUS.post(event);
        return event.getMessage().getString();
    }

    @Test
    void serverChatIsMaskedAndStruckOnceAGapWhileSomeoneIsLive() throws Exception {
        ServerPlayer bob = join(server, "Bob");
        assertEquals("oh darn", chat(bob, "oh darn"));
        live("Alice");
        assertEquals("oh ****", chat(bob, "oh darn"));
        assertEquals("****", chat(bob, "DARN"));
        assertEquals(List.of("Filtered words were masked. Warning 1 of 2."), seen(bob));
    }

    @Test
    void typedChatChatBoxAndBookAreMaskedWhileStreaming() {
        MC.joinIntegrated(live("Jo"));
        var send = new net.neoforged.neoforge.client.event.ClientChatEvent("oh darn!");
        NeoForge.EVENT_BUS.post(send);
        var command = new net.minecraft.client.gui.screens.ChatScreen();
        var chat = new net.minecraft.client.gui.screens.ChatScreen();
        var book = new net.minecraft.client.gui.screens.inventory.BookEditScreen();
        for (var typing : List.of(Map.entry(command, "/msg darn"), Map.entry(chat, "so DARN"), Map.entry(book, "heck no"))) {
            MC.screen = typing.getKey();
            typing.getValue().chars().forEach(c -> MC.charTyped((char) c));
        }
        book.isSigning = true;
        "Heck".chars().forEach(c -> MC.charTyped((char) c));
        assertEquals(List.of("oh ****!", "/msg darn", "so ****", "**** no", "****"), List.of(send.getMessage(),
                command.dungeontrain$getInput().getValue(), chat.dungeontrain$getInput().getValue(),
                book.dungeontrain$getPages().get(0), book.dungeontrain$getTitle()));
    }

    @Test
    void clientReportsCountOnlyWhileSomeoneIsLive() throws Exception {
        ServerPlayer dave = join(server, "Dave");
        MC.joinIntegrated(dave);
        var report = new LiveModerationStrikePacket(LiveModerationStrikePacket.Source.BOOK_FIELD, "heck", List.of("heck"));
        net.neoforged.neoforge.network.PacketDistributor.sendToServer(report);
        java.util.concurrent.CompletableFuture.runAsync(() -> live("Eve"), server::execute).join();
        net.neoforged.neoforge.network.PacketDistributor.sendToServer(report);
        await(() -> !dave.received.isEmpty());
        assertEquals(List.of("Filtered words in your book were masked. Warning 1 of 2."), seen(dave));
    }

    @Test
    void removeVerdictMovesTheHeadpieceToTheInventoryAndSaysSo() throws Exception {
        ServerPlayer carol = live("Carol");
        strikes(carol, "darn", "darn", "darn");
        await(() -> !carol.received.isEmpty());
        assertTrue(carol.getItemBySlot(HEAD).isEmpty());
        assertFalse(carol.getInventory().getItem(0).isEmpty());
        assertEquals(List.of("Moderation ended your live feed."), seen(carol));
    }

    static void links(Component line, List<String> out) {
        if (line.getStyle().getClickEvent() != null) out.add(line.getStyle().getClickEvent().getValue());
        line.getSiblings().forEach(s -> links(s, out));
    }

    @Test
    void banEndsTheFeedWithTheBanLineWhoseLinksAppeal() throws Exception {
        ServerPlayer frank = live("Frank");
        ServerPlayer gina = join(server, "Gina");
        strikes(frank, "", "darn 2", "darn 3", "darn 4");
        await(() -> frank.received.size() == 2);
        assertTrue(frank.getItemBySlot(HEAD).isEmpty());
        assertEquals("Your live headpiece burns out: you are banned from streaming for 1 day.\nBanned for:\n1. darn [appeal]"
                + "\n2. **** 2 [appeal]\n3. **** 3 [appeal]\n4. **** 4 [appeal]" + BAN_HINT, seen(frank).get(1));
        List<String> links = new ArrayList<>();
        links(frank.received.get(1), links);
        assertEquals(List.of("/liveappeal 1", "/liveappeal 2", "/liveappeal 3", "/liveappeal 4"), links);
        for (ServerPlayer p : List.of(frank, frank, gina)) {
            int before = p.received.size();
            server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), links.get(0));
            await(() -> p.received.size() > before);
        }
        assertEquals(List.of("Your appeal was received.", "Your appeal is already pending."), seen(frank).subList(2, 4));
        assertEquals(List.of("You are not banned from streaming."), seen(gina));
    }

    @Test
    void loginBringsTheRelayVerdictWhoseBanCountsDown() throws Exception {
        ServerPlayer erin = new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Erin"), null);
        for (int i = 0; i < 4; i++) RelayOutbox.send("/live/moderation/strike",
                LiveModerationClient.strikeBody(erin.getUUID(), "Erin", "chat", List.of("darn"), "darn"));
        assertFalse(LiveModeration.isBanned(erin.getUUID()));
        server.getPlayerList().placeNewPlayer(erin);
        await(() -> LiveModeration.isBanned(erin.getUUID()));
        long left = LiveModeration.banRemainingSec(erin.getUUID());
        Thread.sleep(1_100);
        assertTrue(LiveModeration.banRemainingSec(erin.getUUID()) < left);
    }

    @Test
    void openedChestGivesOneRealHeadpieceThenTheCooldownsTvAndNoneToTheBanned() {
        var chest = openChest(join(server, "Ivy"), 2);
        assertFalse(games.brennan.dungeontrain.item.LiveHeadpiecePendingTag.isPending(chest.getItem(0)));
        assertTrue(LiveEyeLootResolver.holdsAnyLiveEye(chest));
        assertTrue(chest.getItem(1).isEmpty());
        // Not logged in, so no status fetched at login can replace the ban set here.
        ServerPlayer hal = new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Hal"), null);
        LiveModeration.apply(hal.getUUID(), LiveModerationLadder.parse("{\"action\":\"ban\",\"banSeconds\":-1}"), 0);
        assertFalse(LiveEyeLootResolver.holdsAnyLiveEye(openChest(hal, 1)));
        assertEquals("Your live headpiece burns out: you are banned from streaming for good." + BAN_HINT,
                LiveModeration.bannedBurnLine(hal).getString());
    }

    @Test
    void warningIsCappedWithNoneAtRemovalAndAppealAnswersPickTheirLine() {
        var ladder = new LiveWordList.Ladder(2, 4);
        assertEquals("Filtered words were masked. Warning 2 of 2.", LiveModeration.warning("chat", 3, ladder).getString());
        assertNull(LiveModeration.warning("chat", 4, ladder));
        assertEquals(List.of("received", "denied", "failed"), List.of(LiveModeration.appealLineKey(204, ""),
                        LiveModeration.appealLineKey(409, "{\"error\":\"appeal_denied\"}"), LiveModeration.appealLineKey(502, "<html>"))
                .stream().map(k -> k.replace("command.dungeontrain.live_appeal.", "")).toList());
    }
}

package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.client.EditorStatusHudOverlay;
import games.brennan.dungeontrain.mixin.client.BookEditScreenAccessor;
import games.brennan.dungeontrain.mixin.client.BookEditScreenInvoker;
import games.brennan.dungeontrain.mixin.client.ChatScreenAccessor;
import games.brennan.dungeontrain.moderation.CompiledWords;
import games.brennan.dungeontrain.moderation.LiveModerationScope;
import games.brennan.dungeontrain.moderation.LiveWordList;
import games.brennan.dungeontrain.moderation.TextCensor;
import games.brennan.dungeontrain.net.LiveModerationStrikePacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.BookEditScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-side live-stream word filter: masks filtered words in outgoing chat,
 * in the chat input box and in book pages and titles as they are typed, and
 * reports each hit to the server as a strike.
 *
 * <p>Chat is caught at {@link ClientChatEvent} before it is sent; the chat box
 * and book fields are checked after every keystroke
 * ({@link ScreenEvent.CharacterTyped.Post} / {@link ScreenEvent.KeyPressed.Post})
 * and rewritten in place. Book fields are only censored while the editor
 * status overlay isn't showing.
 */
@EventBusSubscriber(modid = "dungeontrain", value = Dist.CLIENT)
public final class LiveTextCensorClient {

    /** At most one strike report per this many milliseconds. */
    static final long REPORT_GAP_MS = 10_000L;

    /**
     * Shared by every source, so a chat report also holds back a book report for the next
     * REPORT_GAP_MS.
     */
    private static long lastReportMs = 0L;

    /**
     * Re-entrancy guard: rewriting a field must not start another check
     * while one is running.
     */
    private static boolean rewriting = false;

    private LiveTextCensorClient() {}

    // ------------------------------------------------------------------ chat

    /**
     * Highest priority: rewrite the message before other chat listeners see
     * it and before the client sends it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onClientChat(ClientChatEvent event) {
        try {
            if (!chatActive()) return;
            // The whole outgoing message is checked here, while typing only checks the tail of the
            // field.
            TextCensor.Result r = TextCensor.censor(event.getMessage(), LiveWordList.effective());
            if (!r.changed()) return;
            event.setMessage(r.text());
            // The strike carries the unmasked original, so the server sees what was actually
            // typed.
            report(LiveModerationStrikePacket.Source.CHAT, event.getOriginalMessage(), r.hits());
        } catch (Throwable ignored) {
            // Never break the send path over censorship.
        }
    }

    // ------------------------------------- book typing + in-chat-box keystrokes

    /**
     * Keystroke hooks for the chat input box and the book edit screen. They
     * run on the post events and rewrite through the widgets' setters.
     */
    @SubscribeEvent
    public static void onCharTyped(ScreenEvent.CharacterTyped.Post event) {
        checkField(event.getScreen());
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Post event) {
        checkField(event.getScreen());
    }

    private static void checkField(Screen screen) {
        // Any screen event raised while a field is being rewritten returns here without checking
        // again.
        if (rewriting) return;
        try {
            rewriting = true;
            if (screen instanceof ChatScreen chat) {
                if (chatActive()) checkChatBox(chat);
            } else if (screen instanceof BookEditScreen book && bookActive()) {
                checkBook(book);
            }
        } catch (Throwable ignored) {
            // A UI nicety, not a gate — never disturb typing.
        } finally {
            // Reset in finally so an exception thrown mid-check cannot leave checking switched
            // off.
            rewriting = false;
        }
    }

    /**
     * Masks the tail of the text in the chat input box. Commands (text
     * starting with {@code /}) are left alone.
     */
    private static void checkChatBox(ChatScreen chat) {
        EditBox input = ((ChatScreenAccessor) chat).dungeontrain$getInput();
        if (input == null) return;
        String typed = input.getValue();
        // Text starting with / is sent as a command rather than chat, so it is never masked.
        if (typed.isEmpty() || typed.startsWith("/")) return;
        TextCensor.Result r = TextCensor.censorTail(typed, LiveWordList.effective());
        if (!r.changed()) return;
        input.setValue(r.text());
        // The report carries the text as typed, before masking.
        report(LiveModerationStrikePacket.Source.CHAT_FIELD, typed, r.hits());
    }

    private static void checkBook(BookEditScreen book) {
        BookEditScreenAccessor acc = (BookEditScreenAccessor) book;
        BookEditScreenInvoker inv = (BookEditScreenInvoker) book;
        CompiledWords words = LiveWordList.effective();

        if (acc.dungeontrain$isSigning()) {
            // Title field while signing.
            String title = acc.dungeontrain$getTitle();
            // A null title is checked as empty. The report below still prints the raw title.
            TextCensor.Result r = TextCensor.censorTail(title == null ? "" : title, words);
            if (r.changed()) {
                acc.dungeontrain$setTitle(r.text());
                // The masked text may differ in length from what was typed, so the cursor is moved
                // to the end explicitly.
                acc.dungeontrain$getTitleEdit().setCursorToEnd();
                report(LiveModerationStrikePacket.Source.BOOK_FIELD, "[title] " + title, r.hits());
            }
            return;
        }

        List<String> pages = acc.dungeontrain$getPages();
        int page = acc.dungeontrain$getCurrentPage();
        // An index outside the page list, including any index into an empty list, leaves nothing
        // to check.
        if (page < 0 || page >= pages.size()) return;
        String typed = pages.get(page);
        TextCensor.Result r = TextCensor.censorTail(typed, words);
        if (!r.changed()) return;

        // Replace the current page, move the cursor to its end and refresh the display.
        inv.dungeontrain$setCurrentPageText(r.text());
        acc.dungeontrain$getPageEdit().setCursorToEnd();
        // Cleared after the page text changes so the page is laid out again from the masked text.
        inv.dungeontrain$clearDisplayCache();
        report(LiveModerationStrikePacket.Source.BOOK_FIELD, typed, r.hits());
    }

    /** Single source of truth for the chat gate — see {@link LiveModerationScope#clientActive}. */
    private static boolean chatActive() {
        return LiveModerationScope.clientActive(
                LiveStreamController.get().streaming(), LiveChatBridge.connected());
    }

    /** {@link LiveModerationScope#bookFieldActive} plus the editor-overlay exclusion, for book writing. */
    private static boolean bookActive() {
        if (!LiveModerationScope.bookFieldActive(LiveStreamController.get().streaming())) return false;
        try {
            return !EditorStatusHudOverlay.isActive();
        } catch (Throwable t) {
            // If the overlay cannot be queried, book text is still censored.
            return true;
        }
    }

    private static void report(LiveModerationStrikePacket.Source source, String typed, List<String> hits) {
        long now = System.currentTimeMillis();
        // Throttles reports from this client across all sources. For example, hits at 0 s and 4 s
        // send one report and a hit at 11 s sends another. Masking still happens when a report is
        // dropped.
        if (now - lastReportMs < REPORT_GAP_MS) return;
        // The timestamp is taken before the connection check, so a report dropped for lack of a
        // connection still starts the gap.
        lastReportMs = now;
        if (Minecraft.getInstance().getConnection() != null) {
            PacketDistributor.sendToServer(new LiveModerationStrikePacket(source, typed, hits));
        }
    }
}

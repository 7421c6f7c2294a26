package net.neoforged.neoforge.client.event;
// Stand-in for NeoForge's ClientChatEvent.
public class ClientChatEvent extends net.neoforged.bus.api.Event {
    private final String originalMessage;
    private String message;
    /**
     * Not cancellable here, unlike NeoForge's event.
     */
    public ClientChatEvent(String message) { this.originalMessage = message; this.message = message; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOriginalMessage() { return originalMessage; }
}

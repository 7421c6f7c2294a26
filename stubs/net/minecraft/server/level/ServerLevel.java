package net.minecraft.server.level;
// Stand-in for Minecraft's ServerLevel.
public class ServerLevel {
    public volatile long gameTime;
    public long getGameTime() { return gameTime; }
}

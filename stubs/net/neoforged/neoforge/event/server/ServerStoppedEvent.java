package net.neoforged.neoforge.event.server;
// Stand-in for NeoForge's ServerStoppedEvent.
public class ServerStoppedEvent extends net.neoforged.bus.api.Event {}

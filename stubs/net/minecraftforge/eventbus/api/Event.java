// Stand-in for Forge 47 (the mod loader): a plain event.
package net.minecraftforge.eventbus.api;

public class Event {}

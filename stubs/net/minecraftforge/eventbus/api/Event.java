// Stand-in for Forge's Event: here a marker type, so events can be records.
package net.minecraftforge.eventbus.api;

public interface Event {}

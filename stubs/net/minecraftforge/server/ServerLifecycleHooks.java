// Stand-in of Forge: the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
    private static MinecraftServer current;

    public static MinecraftServer getCurrentServer() { return current; }

    public static void setCurrentServer(MinecraftServer server) { current = server; }

    private ServerLifecycleHooks() {}
}

/*
 * Keeps the plugin's bots and adds or removes their entries in a single player's tab list for the
 * v1_11_R1 internals. `bots` is a static field of the BotUtils interface, so this class and every
 * other implementation read and write the same list. Lookups by name ignore case. The tab-list
 * methods build a packet from the bot's profile and leave the list untouched.
 */
package com.renrovia.minkizz.bots;

import com.renrovia.minkizz.PluginMain;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;

import net.minecraft.server.v1_11_R1.EntityPlayer;
import net.minecraft.server.v1_11_R1.MinecraftServer;
import net.minecraft.server.v1_11_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_11_R1.PlayerInteractManager;
import net.minecraft.server.v1_11_R1.WorldServer;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BotUtils_1_11_R1
implements BotUtils {
    @Override
    public int getNumberOfClasses() {
        // getInt falls back to 0 if the key is absent or holds a non-number.
        return PluginMain.instance.getConfig().getInt("general.number-of-classes");
    }

    @Override
    public ArrayList<Bot> getBots() {
        // Hands out the live shared list rather than a copy.
        return bots;
    }

    @Override
    public void addBotToTabList(Bot bot, Player p) {
        GameProfile profile = new GameProfile(bot.getUUID(), bot.getName());
        MinecraftServer server = MinecraftServer.getServer();
        WorldServer world = server.getWorldServer(0);
        PlayerInteractManager manager = new PlayerInteractManager(world);
        // The entity only supplies the bot's profile for the packet; it is never spawned here, and
        // a new one is built on every call.
        EntityPlayer player = new EntityPlayer(server, world, profile, manager);
        // ADD_PLAYER reaches only p's connection; other players see no change.
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, player);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public void removeBotToTabList(Bot bot, Player p) {
        GameProfile profile = new GameProfile(bot.getUUID(), bot.getName());
        MinecraftServer server = MinecraftServer.getServer();
        WorldServer world = server.getWorldServer(0);
        PlayerInteractManager manager = new PlayerInteractManager(world);
        EntityPlayer player = new EntityPlayer(server, world, profile, manager);
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, player);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public Bot getBotByName(String name) {
        Bot b = null;
        // The loop keeps going after a hit, so the last case-insensitive match is returned:
        // "Alpha" then "ALPHA", searched as "alpha", yields "ALPHA". An empty list or no match
        // yields null.
        for (Bot bot : bots) {
            if (!bot.getName().toLowerCase().equals(name.toLowerCase())) continue;
            b = bot;
        }
        return b;
    }

    @Override
    public boolean nameIsTaken(String botName) {
        boolean b = false;
        for (Bot bot : bots) {
            if (!botName.equalsIgnoreCase(bot.getName())) continue;
            b = true;
            break;
        }
        return b;
    }

    @Override
    public void addBot(Bot bot) {
        bots.add(bot);
    }

    @Override
    public void removeBot(Bot bot) {
        // Only the first element equal to bot is removed; a bot not in the list is ignored.
        bots.remove(bot);
    }
}

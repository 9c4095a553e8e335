/*
 * Stores bots and controls their tab-list entries for one player on the v1_13_R1 internals. `bots`
 * is a static field inherited from BotUtils, so every implementation uses the same list; addBot
 * and removeBot edit it, and the name lookups scan it ignoring case. The tab-list methods send
 * packets without touching the list.
 */
package com.renrovia.minkizz.bots;

import com.renrovia.minkizz.PluginMain;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;

import net.minecraft.server.v1_13_R1.EntityPlayer;
import net.minecraft.server.v1_13_R1.MinecraftServer;
import net.minecraft.server.v1_13_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_13_R1.PlayerInteractManager;
import net.minecraft.server.v1_13_R1.WorldServer;

import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BotUtils_1_13_R1 implements BotUtils {
	
	@Override
	public int getNumberOfClasses() {
		// getInt returns 0 if the key is unset or not a number.
		return PluginMain.instance.getConfig().getInt("general.number-of-classes");
	}
	
	@Override
	public ArrayList<Bot> getBots() {
		// Returns the shared list itself, not a copy.
		return bots;
	}

	@Override
	public void addBotToTabList(Bot bot, Player p) {
		GameProfile profile = new GameProfile(bot.getUUID(), bot.getName());
        MinecraftServer server = MinecraftServer.getServer();
        WorldServer world = server.getWorldServer(0);
        PlayerInteractManager manager = new PlayerInteractManager(world);
        // This entity only carries the bot's profile into the packet; it is not added to the
        // world.
        EntityPlayer player = new EntityPlayer(server, world, profile, manager);
        // Goes to p alone, so other players' tab lists do not change.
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
		// Every match overwrites b, so the last one wins: "Alpha" then "ALPHA" looked up as
		// "alpha" give "ALPHA"; no match gives null.
		for (Bot bot : bots) {
			if (bot.getName().toLowerCase().equals(name.toLowerCase())) {
				b = bot;
			}
		}
		return b;
	}

	@Override
	public boolean nameIsTaken(String botName) {
		boolean b = false;
		for (Bot bot : this.bots) {
			if (botName.equalsIgnoreCase(bot.getName())) {
				b = true;
				break;
			}
		}
		return b;
	}

	@Override
	public void addBot(Bot bot) {
		bots.add(bot);
	}

	@Override
	public void removeBot(Bot bot) {
		// Removes the first element equal to bot; does nothing if bot is absent.
		bots.remove(bot);
	}

}

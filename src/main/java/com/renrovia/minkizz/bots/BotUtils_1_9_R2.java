/*
 * Holds the bots list and adds or removes bots in one viewer's tab list through the 1_9_R2 server
 * classes. Lookups by name are case-insensitive. addBot accepts duplicates, so nameIsTaken is
 * checked beforehand. Each tab-list packet reaches only the given player and is keyed by the bot's
 * UUID, which must not change between the add and remove calls.
 */
package com.renrovia.minkizz.bots;

import com.renrovia.minkizz.PluginMain;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;

import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.MinecraftServer;
import net.minecraft.server.v1_9_R2.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R2.PlayerInteractManager;
import net.minecraft.server.v1_9_R2.WorldServer;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BotUtils_1_9_R2 implements BotUtils {
	@Override
	public int getNumberOfClasses() {
		// Bukkit's getInt yields 0 when this config path is missing.
		return PluginMain.instance.getConfig().getInt("general.number-of-classes");
	}

	@Override
	public ArrayList<Bot> getBots() {
		// The list is returned directly rather than copied, so edits by callers change the stored
		// bots.
		return bots;
	}

	@Override
	public void addBotToTabList(Bot bot, Player p) {
		// A throwaway player entity carries the bot's profile into the player info packet
		GameProfile profile = new GameProfile(bot.getUUID(), bot.getName());
		MinecraftServer server = MinecraftServer.getServer();
		WorldServer world = server.getWorldServer(0);
		PlayerInteractManager manager = new PlayerInteractManager(world);
		EntityPlayer player = new EntityPlayer(server, world, profile, manager);
		// The fake entity is never spawned in world 0. It only wraps the profile for the packet,
		// which only player p receives.
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, player);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	@Override
	public void removeBotToTabList(Bot bot, Player p) {
		GameProfile profile = new GameProfile(bot.getUUID(), bot.getName());
		MinecraftServer server = MinecraftServer.getServer();
		WorldServer world = server.getWorldServer(0);
		PlayerInteractManager manager = new PlayerInteractManager(world);
		EntityPlayer player = new EntityPlayer(server, world, profile, manager);
		// The profile reuses the bot's UUID, so the client drops the entry that ADD_PLAYER
		// created.
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, player);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	@Override
	public Bot getBotByName(String name) {
		Bot b = null;
		// The loop has no break, so the last case-insensitive match is returned. It returns null
		// if nothing matches. A null name throws a NullPointerException.
		for(Bot bot : bots)
			if(bot.getName().toLowerCase().equals(name.toLowerCase())) b = bot;
		return b;
	}

	@Override
	public boolean nameIsTaken(String botName) {
		boolean b = false;
		// Breaks on the first match. An empty list gives false.
		for(Bot bot : bots)
			if(botName.equalsIgnoreCase(bot.getName())) {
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
		// ArrayList.remove drops the first equal element and does nothing if none matches.
		bots.remove(bot);
	}
}

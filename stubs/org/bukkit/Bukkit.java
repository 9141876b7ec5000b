// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls, answered by the stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public final class Bukkit{

	static Server server;

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Command getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

}

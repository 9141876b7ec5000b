// Stand-in for a Minecraft server with the Bukkit API: loads the plug-in from plugin.yml and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Command> commands = new HashMap<String, Command>();
	final JavaPlugin plugin;
	final CommandSender console = new CommandSender(){
		public boolean hasPermission(String permission) {
			return true;
		}
		public void sendMessage(String message) {
			System.out.println("CONSOLE: " + message);
		}
	};

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()){
			commands.put(name.toLowerCase(), new Command(name));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	// op NAME | quit NAME | NAME or CONSOLE /command args... | stop; false once the server has stopped
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		if(words[0].equals("stop")){
			plugin.onDisable();
			return false;
		}
		if(words.length < 2){
			return true;
		}
		if(words[0].equals("op")){
			players.computeIfAbsent(words[1], Player::new).setOp(true);
			return true;
		}
		if(words[0].equals("quit")){
			players.remove(words[1]);
			return true;
		}
		// Any name that sends a command is added to the players map; in Bukkit, only players
		// already online can send commands.
		CommandSender sender = words[0].equals("CONSOLE") ? console : players.computeIfAbsent(words[0], Player::new);
		String label = words[1].replaceFirst("^/", "");
		Command cmd = Bukkit.getPluginCommand(label);
		if(cmd == null){
			sender.sendMessage("Unbekannter Befehl: /" + label);
		}else{
			// The executor's return value is dropped here; Bukkit sends the command's usage text
			// when onCommand returns false.
			cmd.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while((line = in.readLine()) != null){
			if(!server.run(line)){
				return;
			}
		}
		server.plugin.onDisable();
	}

}

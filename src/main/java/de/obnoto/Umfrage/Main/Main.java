/*
 * Holds the poll state as static fields shared by both command executors, and binds those
 * executors to their commands on enable.
 */
package de.obnoto.Umfrage.Main;

import de.obnoto.Umfrage.Command.Ja_Nein;
import de.obnoto.Umfrage.Command.Umfrage;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static String pr = "§l§7▏ §aUmfrage §7► §3";
	public static ArrayList<Player> ja = new ArrayList<Player>();
	public static ArrayList<Player> nein = new ArrayList<Player>();
	public static ArrayList<UUID> nichtmehrabstimmen = new ArrayList<UUID>();
	/**
	 * Used as a flag: a poll runs while this list contains "true".
	 */
	public static ArrayList<String> läuft = new ArrayList<String>();
	public static ArrayList<String> frage = new ArrayList<String>();
	public static Main instance;

	@Override
	public void onEnable() {
		
		System.out.print("[Umfrage] Plugin gestartet!");
		instance = this;
		// Ja and Nein each get their own Ja_Nein instance, and both read the same static lists.
		getCommand("Umfrage").setExecutor(new Umfrage());
		getCommand("Nein").setExecutor(new Ja_Nein());
		getCommand("Ja").setExecutor(new Ja_Nein());
		
	}

	@Override
	public void onDisable() {
		System.out.println("[Umfrage] Plugin gestoppt!");
	}
	
}

/*
 * Runs the poll life cycle through one command. Two or more arguments open a poll, one argument
 * stops it or prints help, and no arguments show the current question. Opening stores the question
 * and sets the running flag on Main. Stopping reports the counts and then clears all shared poll
 * state, so create must come before /ja and /nein accept votes.
 */
package de.obnoto.Umfrage.Command;

import de.obnoto.Umfrage.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Umfrage implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// /Umfrage Create Frage
		if(cmd.getName().equalsIgnoreCase("umfrage")){
			
			// Two or more arguments only act on create; any other first word sends nothing.
			if(args.length >= 2){
				
				if(p.hasPermission("Umfrage")){
					
					if(args[0].equalsIgnoreCase("create")){
						
						if(!Main.läuft.contains("true")){
							
							String frag = "";
							
							// Joins every word after the subcommand, each followed by a space, so
							// "/umfrage create Pizza heute?" gives "Pizza heute? ".
							for(int i = 1; i < args.length; i++){
								frag = frag + args[i] + " ";
							}
							
							// Create is refused while a poll runs, and stop empties this list, so
							// the question always sits at index 0.
							Main.frage.add(frag);
							
							for(Player all : Bukkit.getOnlinePlayers()){
								all.sendMessage("   ");
								all.sendMessage("  §8➣  §6§lNeue §cUmfrage §6§lstartet!");
								all.sendMessage("   ");
								all.sendMessage("  §8●  §3Frage: §c" + Main.frage.get(0));
								all.sendMessage("  §8●  §3Jetzt abstimmen mit §2/ja §3oder §4/Nein");
								all.sendMessage("   ");
							}
							
							// Marks the poll as running; Ja_Nein and the no-argument view both
							// check for this entry.
							Main.läuft.add("true");
							
						}else{p.sendMessage(Main.pr + "Es läuft bereits eine Umfrage!");}
					}
					
				}else{p.sendMessage(Main.pr + "Keine Rechte!");}
			
			
			}else if(args.length == 1){
				
				if(p.hasPermission("Umfrage")){
					
					if(args[0].equalsIgnoreCase("stop")){
						
						if(Main.läuft.contains("true")){
							
							// Results go only to online players holding the Umfrage permission.
							// The total is ja plus nein, so 3 and 2 give 5.
							for(Player team : Bukkit.getOnlinePlayers()){
								if(team.hasPermission("Umfrage")){
									int ja = Main.ja.size();
									int nein = Main.nein.size();
									int alle = ja + nein;
									
									team.sendMessage("   ");
									team.sendMessage("  §8➣  §6§lUmfrage Ergebnisse: ");
									team.sendMessage("   ");
									team.sendMessage("  §8●  §3Es haben §2" + ja + " §3für §2Ja §3abgestimmt");
									team.sendMessage("  §8●  §3Es haben §4" + nein + " §3für §4Nein §3abgestimmt");
									team.sendMessage("  §8●  §3Es haben insgesammt §e" + alle + " §3Leute abgestimmt");
									team.sendMessage("   ");
									
								}
							}
							
							// Clearing the vote block list as well lets every player vote again in
							// the next poll.
							Main.läuft.clear();
							Main.frage.clear();
							Main.ja.clear();
							Main.nein.clear();
							Main.nichtmehrabstimmen.clear();
						
						}else{p.sendMessage(Main.pr + "Es läuft keine Umfrage!");}
					
					}else if(args[0].equalsIgnoreCase("help")){
						
						p.sendMessage("  §8➣  §6§lUmfrage-Plugin by §cmapleworks§6§l:");
						p.sendMessage("                     ");
						
						p.sendMessage("  §8●  §3/Umfrage §8| §7Um die aktuelle Umfrage zu sehen.");
						p.sendMessage("  §8●  §3/Umfrage Create <Frage> §8| §7Neue Umfrage starten.");
						p.sendMessage("  §8●  §3/Umfrage Stop §8| §7Umfrage zu beenden + Ergebnis.");
						p.sendMessage("  §8●  §3Abstimmen mit §2/ja §3oder §4/Nein§3.");
						
						p.sendMessage("                     ");
						
						p.sendMessage("  §8⌲  §bBugs bitte melden!");
					}
				}else{p.sendMessage(Main.pr + "Keine Rechte!");}
							
			}else{
				// Viewing the question needs no permission and works for any sender, including
				// non-players.
				if(Main.läuft.contains("true")){
					
					p.sendMessage("   ");
					p.sendMessage("  §8➣  §6§lNeue §cUmfrage§6§l!");
					p.sendMessage("   ");
					p.sendMessage("  §8●  §3Frage: §c" + Main.frage.get(0));
					p.sendMessage("  §8●  §3Jetzt abstimmen mit §2/ja §3oder §4/Nein");
					p.sendMessage("   ");
					
				}else{p.sendMessage(Main.pr + "Es läuft gerade keine Abstimmung!");}
			}
		}
		return false;
	}

}

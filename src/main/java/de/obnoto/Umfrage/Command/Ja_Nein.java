/*
 * Records a player's yes or no vote in static lists on Main, once the Umfrage command has opened a
 * poll. A vote counts only while Main.läuft holds "true", and each player UUID may vote once per
 * poll until Umfrage stop clears the lists.
 */
package de.obnoto.Umfrage.Command;

import de.obnoto.Umfrage.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ja_Nein implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Only players can vote, since votes are stored per Player and UUID; any other sender
			// gets false.
			if(!(sender instanceof Player)){return false;}
			Player p = (Player)sender;
			
			if(cmd.getName().equalsIgnoreCase("ja")){
				
				// Ob Abstimmung begonnen hat
				if(Main.läuft.contains("true")){
					
					// Wenn der Spieler noch nicht abgestimmt hat
					if(!Main.nichtmehrabstimmen.contains(p.getUniqueId())){
						p.sendMessage(Main.pr + "Du hast für §2Ja §3abgestimmt.");
						Main.ja.add(p);
						// Storing the UUID makes the check above reject a second /ja, or a switch
						// to /nein, until the poll is stopped.
						Main.nichtmehrabstimmen.add(p.getUniqueId());
					}else{p.sendMessage(Main.pr + "Du hast bereits abgestimmt!");}
					
				}else{p.sendMessage(Main.pr + "Es läuft gerade keine Abstimmung!");}
			
			}else if(cmd.getName().equalsIgnoreCase("nein")){
				
				// Ob Die Abstimmung schon begonnen hat
				if(Main.läuft.contains("true")){
					
					// Wenn der Spieler noch keine Stimme abgegeben hat
					if(!Main.nichtmehrabstimmen.contains(p.getUniqueId())){
						p.sendMessage(Main.pr + "Du hast für §4Nein §3abgestimmt.");
						Main.nein.add(p);
						Main.nichtmehrabstimmen.add(p.getUniqueId());
					}else{p.sendMessage(Main.pr + "Du hast bereits abgestimmt!");}
					
				}else{p.sendMessage(Main.pr + "Es läuft gerade keine Abstimmung!");}
			
			}
		return false;
	}

}

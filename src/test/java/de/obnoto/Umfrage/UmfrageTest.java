package de.obnoto.Umfrage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.obnoto.Umfrage.Main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Loads the plug-in through plugin.yml on the stand-in server and reads what the players are sent.
public class UmfrageTest{

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// These collections are static on Main and outlive each Server, so without clearing them a
		// poll or vote from an earlier test would carry over.
		Main.läuft.clear(); Main.frage.clear(); Main.ja.clear(); Main.nein.clear(); Main.nichtmehrabstimmen.clear();
		// Players and the console send messages by printing to System.out, so redirecting it into
		// out lets run read them back; UTF-8 keeps § and umlauts intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// Anna becomes an op and passes every permission check, while Ben becomes a plain player,
		// so both are online and receive broadcasts from then on.
		run("op Anna", "Ben /Umfrage");
	}

	private String run(String... lines) throws Exception {
		// Clearing first makes the returned text hold only the output of these lines.
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	private static void has(String output, String... lines) {
		for(String line : lines){
			// Appending the line separator means the expected text must run to the end of a
			// printed line, so the trailing space in "Pizza heute? " counts.
			assertTrue(output, output.contains(line + System.lineSeparator()));
		}
	}

	@Test
	public void create() throws Exception {
		has(run("Ben /Umfrage Create Eis?"), "Ben: " + Main.pr + "Keine Rechte!");
		has(run("Anna /Umfrage Create Pizza heute?"), "Anna:   §8●  §3Frage: §cPizza heute? ", "Ben:   §8●  §3Frage: §cPizza heute? ");
		has(run("Anna /Umfrage Create Eis?"), "Anna: " + Main.pr + "Es läuft bereits eine Umfrage!");
	}

	@Test
	public void ja_nein() throws Exception {
		has(run("Ben /ja", "Ben /nein"), "Ben: " + Main.pr + "Es läuft gerade keine Abstimmung!");
		run("Anna /Umfrage Create Pizza?");
		// Only Ben's and Carla's replies are checked; the later Stop reports 1 Ja and 1 Nein, so
		// the console's /ja added no vote.
		has(run("CONSOLE /ja", "Ben /ja", "Carla /nein"), "Ben: " + Main.pr + "Du hast für §2Ja §3abgestimmt.", "Carla: " + Main.pr + "Du hast für §4Nein §3abgestimmt.");
		// After quitting, Carla returns as a new Player with the same name and is still refused.
		has(run("Ben /nein", "quit Carla", "Carla /ja"), "Ben: " + Main.pr + "Du hast bereits abgestimmt!", "Carla: " + Main.pr + "Du hast bereits abgestimmt!");
		has(run("Anna /Umfrage Stop"), "Anna:   §8●  §3Es haben §21 §3für §2Ja §3abgestimmt", "Anna:   §8●  §3Es haben §41 §3für §4Nein §3abgestimmt");
	}

	@Test
	public void zeigen() throws Exception {
		has(run("Ben /Umfrage"), "Ben: " + Main.pr + "Es läuft gerade keine Abstimmung!");
		run("Anna /Umfrage Create Pizza heute?");
		has(run("Ben /Umfrage"), "Ben:   §8●  §3Frage: §cPizza heute? ");
	}

	@Test
	public void stop() throws Exception {
		has(run("Anna /Umfrage Stop"), "Anna: " + Main.pr + "Es läuft keine Umfrage!");
		run("op Dora", "Anna /Umfrage Create Pizza?", "Ben /ja", "Carla /nein", "Dora /nein");
		String ergebnis = run("Anna /Umfrage Stop");
		// Results go only to ops: 1 Ja from Ben, 2 Nein from Carla and Dora, 3 voters in total.
		has(ergebnis, "Anna:   §8●  §3Es haben §21 §3für §2Ja §3abgestimmt", "Anna:   §8●  §3Es haben §42 §3für §4Nein §3abgestimmt", "Dora:   §8●  §3Es haben insgesammt §e3 §3Leute abgestimmt");
		assertFalse(ergebnis, ergebnis.contains("Ben:") || ergebnis.contains("Carla:"));
		run("Anna /Umfrage Create Eis?");
		// After Stop, a new poll can be created and Ben can vote again.
		has(run("Ben /Umfrage", "Ben /ja"), "Ben:   §8●  §3Frage: §cEis? ", "Ben: " + Main.pr + "Du hast für §2Ja §3abgestimmt.");
		has(run("CONSOLE /Umfrage Stop"), "Anna:   §8●  §3Es haben insgesammt §e1 §3Leute abgestimmt");
	}

	@Test
	public void help() throws Exception {
		has(run("Ben /Umfrage help"), "Ben: " + Main.pr + "Keine Rechte!");
		has(run("Anna /Umfrage help"), "Anna:   §8●  §3/Umfrage Create <Frage> §8| §7Neue Umfrage starten.", "Anna:   §8●  §3/Umfrage Stop §8| §7Umfrage zu beenden + Ergebnis.");
	}

}

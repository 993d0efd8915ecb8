package dev;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;

/** The stand-in server in the test's scratch folder, with the plug-in loaded as from its jar. */
class Game {

	/** Lobby at 20 64 20, waiting lobby at 10 70 10, arena at 100 70 100, join sign at 3 64 3. */
	static final String[] SETUP = {"join Op", "op Op", "move Op 10 70 10", "cmd Op /settimelobby", "move Op 100 70 100", "cmd Op /setarena",
			"move Op 20 64 20", "cmd Op /setlobby", "sign Op 3 64 3 [skygame]|||"};
	static final Path DIR = Path.of("plugins", "SkyGame");

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
	Server server;

	/** A folder without plugins/SkyGame/ but for the given files (name, text, ...), then the start. */
	Game(String... files) throws Exception {
		if(Files.exists(DIR)) {
			try(Stream<Path> paths = Files.walk(DIR)) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		for(int i = 0; i < files.length; i += 2) {
			Files.createDirectories(DIR);
			Files.writeString(DIR.resolve(files[i]), files[i + 1]);
		}
		System.setErr(out);
		restart();
	}

	void restart() throws Exception {
		server = new Server(out);
		server.load(new File(System.getProperty("plugin")));
	}

	/** Runs console lines; returns what they printed, and what the start printed before them. */
	String run(String... lines) {
		for(String line : lines) {
			server.exec(line);
		}
		String printed = bytes.toString(StandardCharsets.UTF_8);
		bytes.reset();
		return printed;
	}

	/** Players who join and click the join sign. */
	String waiting(String... names) {
		String printed = "";
		for(String name : names) {
			printed += run("join " + name, "use " + name + " 3 64 3");
		}
		return printed;
	}

	/** The set-up, then players who wait and are sent to the arena by /start. */
	void playing(String... names) {
		run(SETUP);
		waiting(names);
		run("cmd Op /start");
	}

	static String file(String name) throws IOException {
		return Files.readString(DIR.resolve(name));
	}

	static void has(String printed, String... parts) {
		for(String part : parts) {
			assertTrue(printed.contains(part), "no «" + part + "» in:\n" + printed);
		}
	}
}

package GalneNex.ephemeral_traces;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import standin.StandInGame;

/** Drives the stand-in game with typed lines and returns what they print. */
final class Game {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final StandInGame game;

    Game(Path world) throws Exception {
        PrintStream old = capture();
        try {
            game = new StandInGame(world);
        } finally {
            System.setOut(old);
        }
    }

    /** What the lines print, after what was printed since the last call (such as the loading). */
    String run(String... lines) {
        PrintStream old = capture();
        try {
            for (String line : lines) game.run(line);
        } finally {
            System.setOut(old);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    private PrintStream capture() {
        PrintStream old = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        return old;
    }
}

package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class LiveModerationExampleTest {

    /** Masking, strikes to a ban, the ban line and its appeal link, and chests, as the example runs them. */
    @Test
    void eachJobOnce() throws Exception {
        assertEquals(List.of("Bob says 'oh darn'; all read: oh darn",
                "Bob says 'oh darn'; all read: oh ****",
                "Alice, live, types: /msg Bob darn | so **** | what the ****",
                "Alice sends 'heck yes'; her client sends: **** yes",
                "Bob opens a chest of two pending headpieces; slots empty (no TV item here): false, true",
                "Alice opens a chest of two pending headpieces; slots empty (no TV item here): true, true",
                "== Alice saw ==",
                "Filtered words masked: warning 1 of 1.",
                "Your headpiece burns out: banned from streaming for 1 day.\nBanned for:\n1. so **** [appeal]\n2. **** yes [appeal]"
                        + "\nClick [appeal] to have a line reviewed.",
                "Appeal received.",
                "Your appeal is pending.",
                "== Bob saw ==",
                "Filtered words masked: warning 1 of 1.",
                "You are not banned."), LiveModerationExample.run());
    }
}

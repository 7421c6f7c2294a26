package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class LiveModerationExampleTest {

    /** Masking, strikes to a ban, the ban line and its appeal link, and chests, as the example runs them. */
    @Test
    void eachJobOnce() throws Exception {
        assertEquals(List.of("Bob: oh darn", "Bob: oh ****", "Alice types: /msg Bob darn | so **** | what the ****",
                "Alice sends: **** yes", "Bob's chest: false, true", "Alice's chest: true, true", "Alice saw:",
                "Filtered words masked: warning 1 of 1.",
                "Your headpiece burns out: banned from streaming for 1 day.\nBanned for:\n1. so **** [appeal]\n2. **** yes [appeal]"
                        + "\nClick [appeal] to have a line reviewed.",
                "Appeal received.", "Your appeal is pending.", "Bob saw:", "Filtered words masked: warning 1 of 1.",
                "You are not banned."), LiveModerationExample.run());
    }
}

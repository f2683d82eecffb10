/*
 * Tests a person-lookup service by starting its server once, then querying it both directly over
 * the RMI registry and through the console client. The client is driven by swapping standard input
 * and output for in-memory streams.
 */
package server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.rmi.registry.LocateRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

import client.RegistarClient;

/**
 * One class for all tests, since the registry on port 1099 can be created only once per JVM.
 */
public class RegistarServerTest {

    /**
     * Runs once before all tests. The tests below look up "Registar" on port 1099, so the server's
     * main must have bound it by the time it returns.
     */
    @BeforeClass
    public static void pokreniServer() {
        RegistarServer.main(new String[0]);
    }

    /**
     * Feeds the text to the client as standard input and returns everything it printed. The
     * finally block restores both streams even if the client throws, so later tests use the real
     * console. Autoflush makes each println reach the buffer.
     */
    private static String pokreniKlijent(String ulaz) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream ispis = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(ulaz.getBytes()));
        System.setOut(new PrintStream(ispis, true));
        try {
            RegistarClient.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return ispis.toString();
    }

    @Test
    public void udaljenaProvjeraOsobe() throws Exception {
        // The test expects ids 0 and 50 to be found, and 55 and 3 not.
        RegistarInterface registar = (RegistarInterface) LocateRegistry.getRegistry(1099).lookup("Registar");
        assertTrue(registar.provjeraOsobe(0));
        assertTrue(registar.provjeraOsobe(50));
        assertFalse(registar.provjeraOsobe(55));
        assertFalse(registar.provjeraOsobe(3));
    }

    @Test
    public void klijentJavljaNalaziLiSeOsoba() {
        // Each id is on its own line, and the KRAJ line is expected to end the client's loop.
        String ispis = pokreniKlijent("5\n7\nKRAJ\n");
        assertTrue(ispis.contains("Unesite id osobe: "));
        assertTrue(ispis.contains("Osoba sa id-em : 5 se nalazi u registru potjernica"));
        assertTrue(ispis.contains("Osoba sa id-em : 7 se ne nalazi u registru potjernica"));
    }

    @Test
    public void neispravanIdSePreskace() {
        // A non-numeric line and an empty line sit between valid ids. The test checks that neither
        // is reported and that 15 is still handled afterwards.
        String ispis = pokreniKlijent("10\nabc\n\n15\nKRAJ\n");
        assertTrue(ispis.contains("Osoba sa id-em : 10 se nalazi u registru potjernica"));
        assertFalse(ispis.contains("Osoba sa id-em : abc"));
        assertTrue(ispis.contains("Osoba sa id-em : 15 se nalazi u registru potjernica"));
    }
}

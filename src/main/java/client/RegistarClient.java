/*
 * Asks an RMI server whether person ids are in its register. It looks up the remote object bound
 * as "Registar" in the registry on this host at port 1099, then reads ids from standard input
 * until the line "KRAJ". For each id it prints whether the server reports that id as present.
 */
package client;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import server.RegistarInterface;
import server.RegistarServer;

public class RegistarClient {

    private static final String CLIENT_POLICY_PATH = "client_policyfile.txt";

    public static void main(String[] args) {
        try {
            // The policy path is set before the security manager is installed, because the manager
            // loads its permissions from this property.
            System.setProperty("java.security.policy", CLIENT_POLICY_PATH);
            if (System.getSecurityManager() == null) {
                System.setSecurityManager(new SecurityManager());
            }
            String name = "Registar";
            // With only a port given, the registry is looked up on the local host.
            Registry registry = LocateRegistry.getRegistry(1099);
            RegistarInterface registarPotjernica = (RegistarInterface) registry.lookup(name);
            Scanner scan = new Scanner(System.in);
            System.out.println("Unesite id osobe: ");
            String id = "";
            // If input ends before "KRAJ", nextLine throws, and the outer catch logs the error and
            // ends the client.
            while (!"KRAJ".equals((id = scan.nextLine()))) {
                // A non-numeric line is only logged and skipped, so the loop goes on with the next
                // entry.
                try {
                    // A RemoteException from this call is not caught here, so it ends the loop
                    // through the outer handler.
                    boolean rjesenje = registarPotjernica.provjeraOsobe(Integer.parseInt(id));
                    System.out.println("Osoba sa id-em : " + id + " se " + (rjesenje ? "nalazi" : "ne nalazi") + " u registru potjernica");
                } catch (NumberFormatException ex) {
                    Logger.getLogger(RegistarServer.class.getName()).log(Level.WARNING, ex.toString());
                }
            }
            scan.close();

        } catch (Exception ex) {
            Logger.getLogger(RegistarServer.class.getName()).log(Level.WARNING, ex.fillInStackTrace().toString());

        }
    }
}

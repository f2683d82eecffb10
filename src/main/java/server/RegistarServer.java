/*
 * Serves membership checks over RMI against a fixed in-memory set of ids. The constructor first
 * routes this class's logger to a file and then fills the set. main exports the object, creates a
 * registry on port 1099 and binds the stub as "Registar", which the client looks up.
 */
package server;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RegistarServer implements RegistarInterface {

    public Handler handler;
    /**
     * Filled only by init, and provjeraOsobe only reads it.
     */
    public Set<Integer> idOsoba = new HashSet<>();
    private static final String SERVER_POLICY_PATH = "server_policyfile.txt";

    public RegistarServer() throws RemoteException {
        try {
            handler = new FileHandler("RegistarServer.log");
            // Parent handlers are disabled so records go to the file rather than also to the
            // console.
            Logger.getLogger(RegistarServer.class.getName()).setUseParentHandlers(false);
            Logger.getLogger(RegistarServer.class.getName()).addHandler(handler);
        } catch (IOException ex) {
            // If the file cannot be opened, the logger keeps its default handlers, and init still
            // runs.
            ex.printStackTrace();
        }
        init();
    }

    private void init() {
        // This adds the multiples of 5 from 0 to 50 inclusive, eleven ids, so 25 is found and 26
        // is not.
        for (int i = 0; i <= 50; i += 5) {
            idOsoba.add(i);
        }
    }

    @Override
    public boolean provjeraOsobe(int id) throws RemoteException {
        return idOsoba.contains(id);
    }

    public static void main(String[] args) {
        try {
            System.setProperty("java.security.policy", SERVER_POLICY_PATH);
            if (System.getSecurityManager() == null) {
                System.setSecurityManager(new SecurityManager());
            }
            RegistarServer server = new RegistarServer();
            // Port 0 lets RMI choose any free port for the exported object.
            RegistarInterface stub = (RegistarInterface) UnicastRemoteObject.exportObject(server, 0);
            // The registry runs inside this JVM; if port 1099 is already taken, this throws and
            // the error is only logged.
            Registry registry = LocateRegistry.createRegistry(1099);
            registry.rebind("Registar", stub);
            System.out.println("Registar potjernica je pokrenut");
        } catch (Exception ex) {
            Logger.getLogger(RegistarServer.class.getName()).log(Level.WARNING, ex.fillInStackTrace().toString());
        }
    }
}

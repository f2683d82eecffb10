/*
 * Remote contract: reports whether an integer id is registered.
 */
package server;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RegistarInterface extends Remote {

    public boolean provjeraOsobe(int id) throws RemoteException;
}

// Stands in for Blood Moon's client state; tests switch it.
package lumien.bloodmoon.client;

public class ClientBloodmoonHandler {
    public static final ClientBloodmoonHandler INSTANCE = new ClientBloodmoonHandler();

    public boolean active;

    public boolean isBloodmoonActive() {
        return active;
    }
}

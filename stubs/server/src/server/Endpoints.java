// Part of the stand-in server (see StandInServer): registers each area's endpoints.
package server;

public class Endpoints {

    static void register(StandInServer s) {
        AccountEndpoints.register(s);
        StoreEndpoints.register(s);
    }
}

package server;

import com.google.gson.JsonObject;

/** Test access to the stand-in's store: moves the comments back by whole days, as if written then, which no endpoint does. */
public final class Backdate {
    private Backdate() {}

    public static void comments(StubServer srv, int days) {
        synchronized (srv.store) {
            for (JsonObject c : srv.store.comments) c.addProperty("createTime", Store.l(c, "createTime") - days * 86400000L);
        }
    }
}

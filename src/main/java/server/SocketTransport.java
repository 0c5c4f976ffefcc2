package server;

import java.net.Socket;
import java.util.concurrent.Executor;

/**
 * One socket accepted by a SocketServer, the executor its work runs on, and that work (listener),
 * as the server's listener returned it.
 */
public class SocketTransport {
    public final Executor executor;
    public final Socket socket;
    public Runnable listener;

    public SocketTransport(Executor executor, Socket socket) {
        this.executor = executor;
        this.socket = socket;
    }
}

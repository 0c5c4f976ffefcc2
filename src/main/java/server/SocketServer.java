package server;

import java.net.ServerSocket;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * A server that accepts sockets on serverSocket until shutdown is set; RunnableDispatcher kind 1 is
 * its accept loop. Each socket becomes a SocketTransport whose work runs on transportConfig.
 */
public class SocketServer {
    public static final Logger log = Logger.getLogger(SocketServer.class.getName());

    public ServerSocket serverSocket;
    public Executor transportConfig;
    public Listener listener;
    public volatile boolean shutdown;

    /** Hears of each new transport and, once, of the end of the accept loop. */
    public interface Listener {
        /** Returns the work that serves the transport; it runs on the transport's executor. */
        Runnable transportCreated(SocketTransport transport);

        void serverShutdown();
    }
}

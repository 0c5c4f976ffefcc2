package server;

import java.util.concurrent.Executor;

/**
 * Work of a SocketServer transport, picked by kind; kind 1, the only one, serves the transport by
 * running its listener's work. The accept loop queues it on the transport's serializing executor,
 * which is kept here for the work that follows.
 */
public final class LoadingRunnable implements Runnable {
    public final int kind;
    public final SocketTransport transport;
    public final Executor executor;

    public LoadingRunnable(int kind, SocketTransport transport, Executor executor) {
        this.kind = kind;
        this.transport = transport;
        this.executor = executor;
    }

    @Override
    public void run() {
        transport.listener.run();
    }
}

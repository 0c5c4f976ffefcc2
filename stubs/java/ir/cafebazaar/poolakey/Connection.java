// Stand-in for the Poolakey billing library: the connection to the store that Payment.connect
// returns.
package ir.cafebazaar.poolakey;

public interface Connection {
    void disconnect();
}

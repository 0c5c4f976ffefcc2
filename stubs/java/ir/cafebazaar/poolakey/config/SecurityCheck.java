// Stand-in for the Poolakey billing library: how purchases are verified. The stand-in store sells
// nothing, so the key is only kept.
package ir.cafebazaar.poolakey.config;

public abstract class SecurityCheck {

    public static class Enable extends SecurityCheck {
        public final String rsaPublicKey;

        public Enable(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }
    }
}

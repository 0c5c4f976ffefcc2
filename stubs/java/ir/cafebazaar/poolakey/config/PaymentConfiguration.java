// Stand-in for the Poolakey billing library: settings of a Payment.
package ir.cafebazaar.poolakey.config;

public class PaymentConfiguration {
    public final SecurityCheck localSecurityCheck;

    public PaymentConfiguration(SecurityCheck localSecurityCheck) {
        this.localSecurityCheck = localSecurityCheck;
    }
}

// Stand-in for the Poolakey billing library: the store that the stand-in Payment asks. Its default,
// UNPAID, sells nothing: every purchase ends unpaid and no purchase can be consumed. Payment uses
// instead the first implementation that java.util.ServiceLoader finds through the thread's context
// class loader (a META-INF/services/ir.cafebazaar.poolakey.BillingBackend entry); the app ships none.
package ir.cafebazaar.poolakey;

import ir.cafebazaar.poolakey.entity.PurchaseInfo;
import ir.cafebazaar.poolakey.request.PurchaseRequest;

public interface BillingBackend {
    BillingBackend UNPAID = new BillingBackend() {
        @Override
        public PurchaseInfo purchase(PurchaseRequest request) {
            return null;
        }

        @Override
        public boolean consume(String purchaseToken) {
            return false;
        }
    };

    /** Returns what the user bought for this request, or null when nothing was paid. */
    PurchaseInfo purchase(PurchaseRequest request) throws Exception;

    /** Returns true once the purchase with this token is consumed. */
    boolean consume(String purchaseToken);
}

// Stand-in for the Poolakey billing library: a purchase the store reports (package, token, state).
package ir.cafebazaar.poolakey.entity;

public class PurchaseInfo {
    final String packageName;
    final String purchaseToken;
    final PurchaseState purchaseState;

    public PurchaseInfo(String packageName, String purchaseToken, PurchaseState purchaseState) {
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }
}

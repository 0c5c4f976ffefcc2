// Stand-in for the Poolakey billing library: what to buy (product id, developer payload, optional
// dynamic price token).
package ir.cafebazaar.poolakey.request;

public class PurchaseRequest {
    final String productId;
    final String payload;
    final String dynamicPriceToken;

    public PurchaseRequest(String productId, String payload, String dynamicPriceToken) {
        this.productId = productId;
        this.payload = payload;
        this.dynamicPriceToken = dynamicPriceToken;
    }

    public String getProductId() {
        return productId;
    }
}

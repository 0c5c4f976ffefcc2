/*
 * Holds an in-app product's listing fields, parsed once in the constructor from a JSON string that
 * is kept for toString.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
    public final String sku;
    public final String type;
    public final String price;
    public final String originalJson;
    public final String title;
    public final String description;

    /**
     * Uses "inapp" as the item type.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        originalJson = jsonSkuDetails;
        // Throws JSONException when the text is not a JSON object; each optString below gives an
        // empty string for a missing key instead of failing.
        JSONObject o = new JSONObject(originalJson);
        sku = o.optString("productId");
        // The type is read from the JSON "type" key.
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + originalJson;
    }
}

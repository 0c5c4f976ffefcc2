// Stand-in for the Poolakey billing library: the state of a purchase.
package ir.cafebazaar.poolakey.entity;

public enum PurchaseState {
    PURCHASED, REFUNDED
}

// Stand-in for the Poolakey billing library: the store can't sell at a dynamic price. The stand-in
// store never raises it.
package ir.cafebazaar.poolakey.exception;

public class DynamicPriceNotSupportedException extends IllegalStateException {
}

// Stand-in for the Fetch2 library (fetch2core): callback that receives a result that is never null.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}

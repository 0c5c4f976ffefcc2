// Stand-in for the Fetch2 library (fetch2core): callback that receives a result that may be null.
package com.tonyodev.fetch2core;

public interface Func2<R> {
    void call(R result);
}

/*
 * Node of a circular doubly linked list that pairs a pool key with its list of values.
 */
package app.pool;

import java.util.ArrayList;

public final class LinkedEntry {

    public final Poolable key;

    public ArrayList values;

    public LinkedEntry prev;

    public LinkedEntry next;

    public LinkedEntry(Poolable key) {
            // A new node points to itself in both directions, so it forms a one-element ring.
            this.prev = this;
            this.next = this;
            this.key = key;
        }

}

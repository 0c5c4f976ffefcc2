/*
 * Pool key that identifies entries by size and Class. Instances are created by KeyPool and handed
 * back to it through offer.
 */
package app.pool;

public final class SizeTypeKey implements Poolable {

    public final KeyPool pool;
    public int size;
    public Class type;

    public SizeTypeKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.a(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SizeTypeKey) {
            SizeTypeKey other = (SizeTypeKey) o;
            // The classes are compared by identity, not by equals.
            return size == other.size && type == other.type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = size;
        // For example, size 4 with a null type hashes to 31 * 4 = 124.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Key{" + "size=" + size + "array=" + type + '}';
    }
}

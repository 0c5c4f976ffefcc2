/*
 * Immutable StartupTime that holds three long readings, set once in the constructor and returned
 * unchanged by the getters; equality and hashing use all three, so two instances built from the
 * same readings work as the same map key.
 */
package app.firebase.lifecycle;

import com.google.firebase.StartupTime;

public final class StartupTimeValue extends StartupTime {

    public final long epochMillis;

    public final long elapsedRealtime;

    public final long uptimeMillis;

    public StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long getEpochMillis() {
        return epochMillis;
    }

    @Override
    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public String toString() {
        return "StartupTime{"
                + "epochMillis=" + epochMillis
                + ", elapsedRealtime=" + elapsedRealtime
                + ", uptimeMillis=" + uptimeMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StartupTime is accepted and compared through its getters, so an instance can equal a
        // different StartupTime implementation that has the same three values.
        if (o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return (this.epochMillis == that.getEpochMillis())
                    && (this.elapsedRealtime == that.getElapsedRealtime())
                    && (this.uptimeMillis == that.getUptimeMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each long is folded to int by xoring its high and low halves, and the compound
        // assignment then narrows the result: for 0x1_00000005 the halves 1 and 5 give 4.
        h ^= (epochMillis >>> 32) ^ epochMillis;
        h *= 1000003;
        h ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
        h *= 1000003;
        h ^= (uptimeMillis >>> 32) ^ uptimeMillis;
        return h;
    }

}

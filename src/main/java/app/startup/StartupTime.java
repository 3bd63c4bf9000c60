/*
 * Immutable value holding three long time readings, with equality, hashing and the text form built
 * from all three fields, so equal objects always hash alike.
 */
package app.startup;

public final class StartupTime {

    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return this.epochMillis == that.epochMillis
                    && this.elapsedRealtime == that.elapsedRealtime
                    && this.uptimeMillis == that.uptimeMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded to an int by XOR of its high and low 32 bits, then mixed with a
        // multiply by 1000003; for example, 0x1_0000_0005 folds to 1 XOR 5 = 4.
        int hash = 1;
        hash *= 1000003;
        hash ^= (int) ((epochMillis >>> 32) ^ epochMillis);
        hash *= 1000003;
        hash ^= (int) ((elapsedRealtime >>> 32) ^ elapsedRealtime);
        hash *= 1000003;
        hash ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
        return hash;
    }

    @Override
    public String toString() {
        return "StartupTime{"
                + "epochMillis=" + epochMillis
                + ", elapsedRealtime=" + elapsedRealtime
                + ", uptimeMillis=" + uptimeMillis
                + "}";
    }
}

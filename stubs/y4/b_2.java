// Stand-in for Firebase Installations' PersistedInstallationEntry (renamed y4.b_2).
package y4;

public final class b_2 {
    /** The installation id. */
    public final String a;
    /** The registration status. */
    public final int b;

    public b_2(String id, int status) {
        a = id;
        b = status;
    }
}

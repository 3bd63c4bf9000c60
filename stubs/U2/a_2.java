// Stand-in for Google's datatransport runtime: SDK internal (the default scheduler), called members only.
package U2;

import java.util.logging.Logger;

public class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final Q2.BackendRegistry c = new Q2.BackendRegistry();
    public final Object e = new W2.i_2();
}

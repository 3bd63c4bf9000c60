/*
 * expiry starts at the epoch, so a new config counts as already expired.
 */
package consent;

import java.util.Date;

/** The stored consent settings; past expiry, ConsentManager fetches them again (TaskRunnable 4). */
public class ConsentConfig {
    public Date expiry = new Date(0L);
}

/*
 * resolve passes the re argument to the h9 companion's a and returns the resulting h9.
 */
package app.tasks;

import com.ironsource.h9;
import com.ironsource.re;

public abstract class SdkHolder {
    static {
        h9.c companion = h9.a;
    }

    public static h9 resolve(re validator) {
        return h9.a.a(validator);
    }
}

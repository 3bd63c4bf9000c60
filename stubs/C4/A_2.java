// Stand-in for Firebase's RestrictedComponentContainer (renamed C4.A_2).
package C4;

import java.util.Set;
import l4.f_2;
import l4.q;

public final class A_2 {
    public Set<q> a, b, c;
    public f_2 d;
}

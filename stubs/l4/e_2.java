// Stand-in for Firebase's ComponentFactory (renamed l4.e_2).
package l4;

import C4.A_2;

public interface e_2 {
    Object a(A_2 container);
}

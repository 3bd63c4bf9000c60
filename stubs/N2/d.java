// Stand-in for Google's datatransport runtime: SDK internal (the CCT backend), called members only; it does not decorate.
package N2;

public class d implements Q2.h_2 {
    public P2.h_2 a(P2.h_2 event) {
        return event;
    }
}

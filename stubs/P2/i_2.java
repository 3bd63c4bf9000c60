// Stand-in for Google's datatransport runtime: SDK internal (a transport context: its backend name), called members only.
package P2;

public class i_2 {
    public String a;
}

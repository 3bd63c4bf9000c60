// Stand-in for Google's datatransport runtime: SDK internal (an event), called members only.
package P2;

public class h_2 {
}

// Stand-in for Google's datatransport runtime: SDK internal (a transport backend), called members only.
package Q2;

public interface h_2 {
}

// Stand-in for Google's datatransport runtime: SDK internal (the synchronization guard): runs the section at once.
package W2;

public class i_2 {
    public void m(Runnable section) {
        section.run();
    }
}

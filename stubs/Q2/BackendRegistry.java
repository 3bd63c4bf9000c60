// Stand-in for Google's datatransport runtime: SDK internal (the backend registry); no backend is registered.
package Q2;

public class BackendRegistry {
    public h_2 a(String name) {
        return null;
    }
}

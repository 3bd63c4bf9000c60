// Stand-in for Vungle: an ad error (VungleAdError under its obfuscated name).
package b6;

public class z1_2 extends vungle.VungleAdError {
    public z1_2(int code, String message) {
        super(code, message);
    }
}

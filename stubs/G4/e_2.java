// Stand-in for Firebase Remote Config's ConfigContainer (renamed G4.e_2).
package G4;

public final class e_2 {
}

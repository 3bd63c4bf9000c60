// Stand-in for Firebase Installations' FirebaseInstallationsException (renamed installation.e_2).
package installation;

public final class e_2 extends Exception {
}

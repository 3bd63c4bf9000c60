// Stand-in for Firebase Installations' FirebaseInstallationsException.
package com.google.firebase.installations;

public final class FirebaseInstallationsException extends Exception {
}

// Stand-in for Firebase's DataCollectionConfigStorage.
package com.google.firebase.internal;

public final class DataCollectionConfigStorage {
    public boolean dataCollectionDefaultEnabled;
}

package storage;

/** A callback of the storage layer. */
public interface StorageCallback {
}

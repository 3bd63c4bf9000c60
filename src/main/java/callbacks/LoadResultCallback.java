package callbacks;

import adcore.LoadCallback;

/**
 * The load callback a format adapter is handed.
 */
public interface LoadResultCallback extends LoadCallback {
}

/*
 * A plain mutable map of named settings that holds values of any type.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

/**
 * A task's settings by name; SnapshotDispatcher keeps a read-only copy of them.
 */
public final class TaskConfig {
    public final Map<String, Object> values = new HashMap<>();
}

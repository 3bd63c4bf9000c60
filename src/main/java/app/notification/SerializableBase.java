/*
 * Empty abstract base that only makes subclasses Serializable.
 */
package app.notification;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}

/*
 * An unchecked exception that carries a message and an integer code.
 */
package components;

public final class DependencyCycleException extends RuntimeException {
    public final int code;

    public DependencyCycleException(String message, int code) {
        super(message);
        this.code = code;
    }
}

package setup;

/** A slot that can be configured. */
public interface Configurable {
}

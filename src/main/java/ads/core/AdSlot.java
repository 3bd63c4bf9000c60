package ads.core;

/** A slot that a Configurator attaches its handler to. */
public interface AdSlot {
}

package setup;

/** The options a Configurator is given. */
public class Options {
}

package ads;

/**
 * Base of a network's ad settings (app.config2.NetworkConfig).
 */
public abstract class BaseConfig {
}

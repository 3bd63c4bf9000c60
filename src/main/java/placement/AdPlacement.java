package placement;

/**
 * The placement a provider serves by default.
 */
public class AdPlacement {
}

package ads;

/**
 * The error an ad unit entry last met (none of the entries in the tree report one).
 */
public class AdError {
}

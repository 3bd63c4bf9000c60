package request;

/**
 * The request an ad unit entry is loaded with.
 */
public class AdRequest {
}

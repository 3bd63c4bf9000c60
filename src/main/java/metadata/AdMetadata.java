package metadata;

/**
 * Extra data a loaded ad carries (the Unity banner keeps none).
 */
public class AdMetadata {
}

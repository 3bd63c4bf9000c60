/*
 * Reads the available processor count once, when the class first initializes.
 */
package coroutines;

public abstract class ProcessorCount {
   public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}

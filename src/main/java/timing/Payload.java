package timing;

/** The value a TimedValue carries with its timestamp. */
public class Payload {
}

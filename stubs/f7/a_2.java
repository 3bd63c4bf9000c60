package f7;

/** Stand-in for an internal type of the FloatWindow library (renamed f7); the tree only names it as the type of an unused field. */
public final class a_2 {
}

package lifecycle;

/** The lifecycle handler a FragmentHost hands out. */
public interface LifecycleHandler {
}

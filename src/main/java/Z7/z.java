package Z7;

public interface z {
    Object g(Object value);

    boolean p(Throwable cause);

    Object r(kotlin.coroutines.Continuation continuation, Object value);
}

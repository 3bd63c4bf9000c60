package Z7;

public interface z {
    Object g(Object value);

    boolean p(Throwable cause);

    Object r(D7.f_2 continuation, Object value);
}

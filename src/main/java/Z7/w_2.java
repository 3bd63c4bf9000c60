package Z7;

public interface w_2 extends kotlinx.coroutines.CoroutineScope, z {
}

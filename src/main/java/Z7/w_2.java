package Z7;

public interface w_2 extends X7.A_2, z {
}

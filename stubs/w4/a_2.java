// Stand-in for Firebase's Provider (renamed w4.a_2).
package w4;

public interface a_2 {
    Object get();
}

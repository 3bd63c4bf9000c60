// Stand-in for Firebase's events Publisher (renamed t4.b_2).
package t4;

public interface b_2 {
}

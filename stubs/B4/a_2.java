// Stand-in for Firebase's DataCollectionConfigStorage (renamed B4.a_2).
package B4;

public final class a_2 {
    public boolean a;
}

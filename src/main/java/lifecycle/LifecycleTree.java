/*
 * Two-method contract that switches the tree active or inactive and releases it.
 */
package lifecycle;

public interface LifecycleTree {
    void setActive(boolean active);

    void release();
}

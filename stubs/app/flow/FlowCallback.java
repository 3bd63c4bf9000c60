// Stand-in for an SDK internal reached from a merged lambda (ads/banner/SwitchRunnable kind 4), called members only.
package app.flow;

public interface FlowCallback {
}

// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package progress;

public interface ProgressListener {
}

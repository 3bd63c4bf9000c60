// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package fetch;

public class Source {
}

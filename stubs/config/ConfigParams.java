// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package config;

public class ConfigParams {
}

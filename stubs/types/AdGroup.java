package types;

/**
 * Stand-in for ExoPlayer's ad group (AdPlaybackState.AdGroup; ExoPlayer is not served), as
 * app.ads.playback.AdPlaybackState uses it. It calls no member: groups compare by identity.
 */
public final class AdGroup {
}

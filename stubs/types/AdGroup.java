package types;

/**
 * Stand-in for ExoPlayer's ad group (AdPlaybackState.AdGroup; ExoPlayer is not served), under the name
 * app.ads.playback.AdPlaybackState uses. It calls no member: groups compare by identity.
 */
public final class JavaTypeMapper {
}

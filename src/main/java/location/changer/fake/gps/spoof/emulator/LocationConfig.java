package location.changer.fake.gps.spoof.emulator;

/**
 * The location settings an ads provider may be handed (AdsProvider.withConfig); its callers read no members.
 */
public final class LocationConfig {
}

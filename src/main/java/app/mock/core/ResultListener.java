/*
 * Marker type that declares nothing beyond what AdUnit already requires.
 */
package app.mock.core;

import ads.core.AdUnit;

public interface ResultListener extends AdUnit {}

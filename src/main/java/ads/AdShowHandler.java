/*
 * Gives ads.core.ShowListener an ads-package name and declares nothing of its own.
 */
package ads;

import ads.core.ShowListener;

public interface AdShowHandler extends ShowListener {
}

/*
 * Gives ads.core.RequestHandler an ads-package name; it adds no members.
 */
package ads;

import ads.core.RequestHandler;

public interface AdRequestHandler extends RequestHandler {
}

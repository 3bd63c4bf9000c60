/*
 * Marker interface that only extends AdRequest and adds no members.
 */
package adapter;

import ads.core.AdRequest;

public interface AdapterEvents extends AdRequest {
}

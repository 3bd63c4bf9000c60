package loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Model loader that maps models through an optional cache and fetches them with a
 * configurable timeout.
 */
public final class HttpUrlLoader implements ModelLoader {

  /**
   * Timeout option with a default of 2500.
   */
  public static final Option TIMEOUT =
      Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  public final ModelCache cache;

  /**
   * @param cache optional cache for mapped models, may be null
   */
  public HttpUrlLoader(ModelCache cache) {
    this.cache = cache;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    GlideUrl mappedUrl = (GlideUrl) model;
    // Without a cache the model passes through unchanged.
    if (cache != null) {
      // Glide's ModelCache keeps its keys and their shared queue to itself: its get and put stand for them.
      GlideUrl cachedUrl = (GlideUrl) cache.get(mappedUrl, 0, 0);
      // On a miss the model is stored under a fresh key, so later equal models resolve to this
      // first instance.
      if (cachedUrl == null) {
        cache.put(mappedUrl, 0, 0, mappedUrl);
      } else {
        mappedUrl = cachedUrl;
      }
    }
    int timeout = (Integer) options.get(TIMEOUT);
    return new LoadData(mappedUrl, new HttpUrlFetcher(mappedUrl, timeout));
  }

  @Override
  public boolean handles(Object model) {
    // Accepts every model, but buildLoadData casts to GlideUrl, so any other type throws
    // ClassCastException there.
    return true;
  }
}

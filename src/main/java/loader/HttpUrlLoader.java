package loader;

import load.LoadOption;
import load.Options;

import fetcher.UrlFetcher;

import model.LoaderData;
import model.ModelDataLoader;
import model.ModelKey;
import model.ModelLruCache;
import model.UrlModel;

import modelcache.UrlModelCache;

import java.util.ArrayDeque;

/**
 * Model loader that maps models through an optional cache and fetches them with a
 * configurable timeout.
 */
public final class HttpUrlLoader implements ModelDataLoader {

  /**
   * Timeout option with a default of 2500.
   */
  public static final LoadOption TIMEOUT =
      LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

  public final UrlModelCache cache;

  /**
   * @param cache optional cache for mapped models, may be null
   */
  public HttpUrlLoader(UrlModelCache cache) {
    this.cache = cache;
  }

  @Override
  public LoaderData buildLoadData(Object model, int width, int height, Options options) {
    UrlModel mappedUrl = (UrlModel) model;
    // Without a cache the model passes through unchanged.
    if (cache != null) {
      ModelKey url = ModelKey.of(mappedUrl);
      ModelLruCache lruCache = (ModelLruCache) cache.lruCache;
      Object cached = lruCache.get(url);
      // Return the lookup key to the shared queue
      ArrayDeque keyQueue = ModelKey.keyQueue;
      // The key goes back only after get has used it; the queue is locked because every loader
      // shares it.
      synchronized (keyQueue) {
        keyQueue.offer(url);
      }

      UrlModel cachedUrl = (UrlModel) cached;
      // On a miss the model is stored under a fresh key, so later equal models resolve to this
      // first instance.
      if (cachedUrl == null) {
        lruCache.put(ModelKey.of(mappedUrl), mappedUrl);
      } else {
        mappedUrl = cachedUrl;
      }
    }
    int timeout = (Integer) options.get(TIMEOUT);
    return new LoaderData(mappedUrl, new UrlFetcher(mappedUrl, timeout));
  }

  @Override
  public boolean handles(Object model) {
    // Accepts every model, but buildLoadData casts to UrlModel, so any other type throws
    // ClassCastException there.
    return true;
  }
}

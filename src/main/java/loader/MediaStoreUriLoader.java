package loader;

import load.Options;

import model.LoaderData;
import model.ModelDataLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import helper.UriHelper;

public final class MediaStoreUriLoader implements ModelDataLoader {
    public final ModelDataLoader primaryLoader;
    public final Context context;
    public final ModelDataLoader fallbackLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelDataLoader primaryLoader, ModelDataLoader fallbackLoader, Class dataClass) {
        // The application context is kept so this loader never holds an Activity alive.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.fallbackLoader = fallbackLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoaderData buildLoadData(Object model, int width, int height,
           Options options) {
        Uri uri = (Uri) model;
        // The Uri alone forms the signature; width, height and options reach only the fetcher.
        return new LoaderData(new signature.ObjectSignature(uri),
                new MediaStoreUriFetcher(context, primaryLoader, fallbackLoader, uri, width, height,
                        options, dataClass));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // True only on Android 10 (API 29) or later and only for MediaStore Uris.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && UriHelper.isMediaStoreUri(uri);
    }
}

/*
 * Wraps Glide's request manager so that every typed request it hands out is a GlideRequest rather
 * than the plain builder. The as override is the single place that builds those requests. The
 * asBitmap, asGif, load, download and asFile overrides call the superclass and cast its result,
 * and those casts rely on the superclass building its builders through as. The default-option
 * methods return this same object cast back, so calls can still be chained. setRequestOptions
 * makes sure the stored default options are a GlideOptions.
 */
package tortenia.com.geek.utils;

/**
 * @brief 图片显示管理类
 */
public class GlideRequests extends com.bumptech.glide.RequestManager
{

    /**
     * Takes the same four collaborators as the base manager and passes them on unchanged, so
     * lifecycle tracking and the request tree stay under the superclass's control.
     */
    public GlideRequests(@androidx.annotation.NonNull com.bumptech.glide.Glide glide,
                         @androidx.annotation.NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                         @androidx.annotation.NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                         @androidx.annotation.NonNull android.content.Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }


    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@androidx.annotation.NonNull Class<ResourceType> resourceClass)
    {
        // Passes the shared Glide instance, this manager and the context into each new
        // GlideRequest, so a request started from it is tracked by this manager's lifecycle.
        return new GlideRequest<>(glide, /* requestManager= */ this, resourceClass, context);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions)
    {
        // Kept synchronized like the overridden method; it merges the given options into the
        // existing defaults and returns this manager cast to the narrower type for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions)
    {
        // Unlike applyDefaultRequestOptions, this replaces the existing defaults instead of
        // merging with them.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @androidx.annotation.NonNull
    @Override
    public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<java.lang.Object> listener)
    {
        // Registers a listener that every request from this manager will notify; this manager is
        // returned so calls can be chained.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.Bitmap> asBitmap()
    {
        // The cast holds only because the superclass obtains its builder through the as override
        // above.
        return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif()
    {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> asDrawable()
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable android.graphics.Bitmap bitmap)
    {
        // Each load overload calls the superclass, which starts from a Drawable request built by
        // as, so each one returns a Drawable-typed GlideRequest.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bitmap);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable)
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(drawable);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable java.lang.String string)
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(string);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable android.net.Uri uri)
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(uri);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable java.io.File file)
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(file);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.RawRes @androidx.annotation.Nullable java.lang.Integer integer)
    {
        // The Integer is treated as a raw resource id, as its annotation requires.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(integer);
    }


    @androidx.annotation.NonNull
    @java.lang.Deprecated
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable java.net.URL url)
    {
        // Marked deprecated, mirroring the URL overload of the base class.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(url);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable byte[] bytes)
    {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bytes);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable java.lang.Object object)
    {
        // Catch-all overload for models that none of the typed overloads above match.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(object);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<java.io.File> downloadOnly()
    {
        // Returns a File-typed request for fetching the source into Glide's cache without decoding
        // it.
        return (GlideRequest<java.io.File>) super.downloadOnly();
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<java.io.File> download(@androidx.annotation.Nullable java.lang.Object object)
    {
        // Same as downloadOnly, but with the model already set to the given object.
        return (GlideRequest<java.io.File>) super.download(object);
    }


    @androidx.annotation.NonNull
    @Override
    public GlideRequest<java.io.File> asFile()
    {
        return (GlideRequest<java.io.File>) super.asFile();
    }


    @java.lang.SuppressWarnings("deprecation")
    @Override
    protected void setRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet)
    {
        // An options object that is already a GlideOptions is stored as it is.
        if (toSet instanceof GlideOptions)
        {
            super.setRequestOptions(toSet);
        }
        else
        {
            // Any other options object is merged into a fresh GlideOptions, so the stored defaults
            // keep the subtype that GlideRequest expects.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}

/*
 * Assembles a Glide Registry in one pass. It reads the bitmap pool, array pool, application
 * context and service registry from the given glide object, then creates decoders, encoders,
 * model-loader factories and transcoders and passes them to the registry paired by source and
 * result type. Two keys looked up in the service registry pick the bitmap decoders and the
 * media-store mode for Uri loaders, and the build fingerprint decides whether two
 * ParcelFileDescriptor components are included. Many component instances are built once and handed
 * to several calls, so changing one affects every pairing that uses it. The given modules run only
 * after every default call has been made.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

// Builds the Glide Registry with the default encoders, decoders, loaders and transcoders, then runs each given module
public final class GlideRegistryFactory {
    /**
     * Returns a new Registry on each call. The modules list must be non-null, because its iterator
     * is requested only after all setup. A failing module means the filled registry is never
     * returned.
     */
    public static Registry createRegistry(com.bumptech.glide.a glide, ArrayList modules) {
        // Every component built below that takes a pool or context receives these same instances.
        BitmapPool bitmapPool = glide.b;
        ArrayPool arrayPool = glide.e;
        com.bumptech.glide.c glideContext = glide.d;
        Context applicationContext = glideContext.getApplicationContext();
        ServiceRegistry serviceRegistry = glideContext.h;
        Registry registry = new Registry();
        final Class byteArrayClass = byte[].class;
        DefaultImageHeaderParser defaultImageHeaderParser = new DefaultImageHeaderParser();
        final ContextWrapper2 headerParsers = registry.g_2;
        // The parser list is changed only while holding the holder object's monitor, so other code
        // that locks it sees both additions. DefaultImageHeaderParser goes in before
        // ExifOrientationParser.
        synchronized (headerParsers) {
            ((ArrayList) headerParsers.parsers).add(defaultImageHeaderParser);
        }
        ExifOrientationParser exifOrientationParser = new ExifOrientationParser();
        final ContextWrapper2 headerParsers2 = registry.g_2;
        synchronized (headerParsers2) {
            ((ArrayList) headerParsers2.parsers).add(exifOrientationParser);
        }
        final Resources resources = applicationContext.getResources();
        // This list object is handed to the GIF, animated-image and stream-GIF decoders, and it is
        // fetched again for the Downsampler.
        final ArrayList imageHeaderParsers = registry.e();
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        VideoDecoder parcelFileDescriptorVideoDecoder = new VideoDecoder(bitmapPool, new VideoDecoder.ParcelFileDescriptorInitializer());
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // When ImageDecoderForBitmaps is a key in the service registry, BitmapImageDecoder and
        // ByteBufferImageDecoder replace the two Downsampler-backed decoders. Either way, both
        // variables are set, and the choice also flows into the BitmapDrawable decoders further
        // down.
        if (serviceRegistry.services.containsKey(ImageDecoderForBitmaps.class)) {
            streamBitmapDecoder = new BitmapImageDecoder();
            byteBufferBitmapDecoder = new ByteBufferImageDecoder();
        } else {
            byteBufferBitmapDecoder = new ByteBufferBitmapDecoder(downsampler);
            streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // Two separate AnimatedImageDecoders objects are built, one wrapped for InputStream
        // sources and one for ByteBuffer sources, both producing Drawable.
        registry.d("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoders.StreamDecoder(new AnimatedImageDecoders(imageHeaderParsers, arrayPool)));
        registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoders.ByteBufferDecoder(new AnimatedImageDecoders(imageHeaderParsers, arrayPool)));
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        // One instance serves both the GifDrawable-to-bytes pairing and, inside
        // DrawableTranscoder, the Drawable-to-bytes pairing.
        ProtoListFactory gifBytesTranscoder = new ProtoListFactory(0);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.a(ByteBuffer.class, new ConnectivityUtils(1));
        registry.a(InputStream.class, new MultiTypeHandler(arrayPool, 0));
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // Read once so both fingerprint checks agree. When it equals "robolectric", as under
        // Robolectric tests, the Downsampler-based ParcelFileDescriptor decoder and the
        // ParcelFileDescriptorRewinder factory are left out.
        String fingerprint = Build.FINGERPRINT;
        if (!"robolectric".equals(fingerprint)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new VideoDecoder(bitmapPool, new VideoDecoder.AssetFileDescriptorInitializer()));
        // The same VideoDecoder instance is also wrapped below for ParcelFileDescriptor to
        // BitmapDrawable, so Bitmap and BitmapDrawable outputs from file descriptors share it.
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFileDescriptorVideoDecoder);
        // UnitModelLoader.ImageLoader.INSTANCE is one object, passed wherever source and target
        // are the same class: Bitmap, GifDecoder, File, Uri and Drawable.
        registry.c(Bitmap.class, Bitmap.class, UnitModelLoader.ImageLoader.INSTANCE);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new BitmapResourceDecoder());
        registry.b(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawableDecoder wraps a Bitmap decoder chosen above together with the app
        // Resources, so the ImageDecoderForBitmaps choice applies here too.
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferBitmapDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, streamBitmapDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, parcelFileDescriptorVideoDecoder));
        // The encoder wraps the same bitmapEncoder instance that was passed for Bitmap just above.
        registry.b(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        // Wraps the byteBufferGifDecoder that is also passed on its own for ByteBuffer sources, so
        // both GIF paths share one decoder.
        StreamGifDecoder streamGifDecoder = new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool);
        registry.d("Animation", InputStream.class, GifDrawable.class, streamGifDecoder);
        registry.d("Animation", ByteBuffer.class, GifDrawable.class, byteBufferGifDecoder);
        registry.b(GifDrawable.class, new Stopwatch(6));
        registry.c(GifDecoder.class, GifDecoder.class, UnitModelLoader.ImageLoader.INSTANCE);
        registry.d("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameBitmapDecoder(bitmapPool));
        // One ResourceDrawableDecoder serves Uri to Drawable directly, and Uri to Bitmap through
        // ResourceUriLoader with the bitmap pool.
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new ResourceUriLoader(resourceDrawableDecoder, bitmapPool));
        registry.h(new ByteBufferFetcher.ByteBufferFactory());
        registry.c(File.class, ByteBuffer.class, new FileByteBufferModelLoader.FileByteBufferFactory());
        registry.c(File.class, InputStream.class, new FileLoader.StreamFactory(new FileInputStreamLoader()));
        registry.d("legacy_append", File.class, File.class, new FileDecoder());
        registry.c(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory(new FileDescriptorOpener()));
        registry.c(File.class, File.class, UnitModelLoader.ImageLoader.INSTANCE);
        registry.h(new com.bumptech.glide.load.data.c.a(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.h(new ParcelFileDescriptorRewinder.a());
        }
        ResourceLoader.RawResourceStreamFactory rawResourceStreamFactory = new ResourceLoader.RawResourceStreamFactory(applicationContext);
        ResourceLoader.AssetFileDescriptorFactory assetFileDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(applicationContext);
        ResourceLoader.DrawableFactory drawableFactory = new ResourceLoader.DrawableFactory(applicationContext);
        // Integer.TYPE is the primitive int class and Integer.class the boxed one, so each factory
        // is passed for both. Each of the three factory instances is shared by its pair of calls.
        registry.c(Integer.TYPE, InputStream.class, rawResourceStreamFactory);
        registry.c(Integer.class, InputStream.class, rawResourceStreamFactory);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.class, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.TYPE, Drawable.class, drawableFactory);
        registry.c(Integer.class, Drawable.class, drawableFactory);
        registry.c(Uri.class, InputStream.class, new UriResourceLoader.StreamFactory(applicationContext));
        registry.c(Uri.class, AssetFileDescriptor.class, new UriResourceLoader.AssetFileDescriptorFactory(applicationContext));
        ResourceIdUriLoader.UriFactory uriFactory = new ResourceIdUriLoader.UriFactory(resources);
        ResourceIdUriLoader.AssetFileDescriptorFactory resourceAssetFactory = new ResourceIdUriLoader.AssetFileDescriptorFactory(resources);
        ResourceIdUriLoader.StreamFactory resourceStreamFactory = new ResourceIdUriLoader.StreamFactory(resources);
        registry.c(Integer.class, Uri.class, uriFactory);
        registry.c(Integer.TYPE, Uri.class, uriFactory);
        registry.c(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, resourceAssetFactory);
        registry.c(Integer.class, InputStream.class, resourceStreamFactory);
        registry.c(Integer.TYPE, InputStream.class, resourceStreamFactory);
        // String and Uri each get their own DataUrlLoader.StreamFactory instance.
        registry.c(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.c(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.c(String.class, InputStream.class, new StringModelLoader.StreamFactory());
        registry.c(String.class, ParcelFileDescriptor.class, new StringModelLoader.FileDescriptorFactory());
        registry.c(String.class, AssetFileDescriptor.class, new StringModelLoader.AssetFileDescriptorFactory());
        Class uriClass = Uri.class;
        registry.c(Uri.class, InputStream.class, new AssetUriLoader.AssetStreamFactory(applicationContext.getAssets()));
        registry.c(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.AssetFileDescriptorFactory(applicationContext.getAssets()));
        registry.c(Uri.class, InputStream.class, new ProtoUnmarshalException.Factory(applicationContext));
        registry.c(Uri.class, InputStream.class, new VideoUriLoader.Factory2(applicationContext));
        registry.c(Uri.class, InputStream.class, new MediaStoreFileLoader.InputStreamFactory(applicationContext, InputStream.class));
        registry.c(Uri.class, ParcelFileDescriptor.class, new MediaStoreFileLoader.FileDescriptorFactory(applicationContext, ParcelFileDescriptor.class));
        // Looked up once and given to all three UriModelLoader factories, so their media-store
        // setting always matches.
        boolean useMediaStore = serviceRegistry.services.containsKey(UseMediaStoreForUris.class);
        registry.c(uriClass, InputStream.class, new UriModelLoader.StreamFactory(contentResolver, useMediaStore));
        registry.c(uriClass, ParcelFileDescriptor.class, new UriModelLoader.ParcelFileDescriptorFactory(contentResolver, useMediaStore));
        registry.c(uriClass, AssetFileDescriptor.class, new UriModelLoader.AssetFileDescriptorFactory(contentResolver, useMediaStore));
        registry.c(uriClass, InputStream.class, new UriModelLoader2.UriModelLoaderFactory());
        registry.c(URL.class, InputStream.class, new UrlModelLoader.Factory2());
        registry.c(uriClass, File.class, new UriToFileLoader.FileLoaderFactory(applicationContext));
        registry.c(GlideUrl.class, InputStream.class, new HttpUrlLoader.Factory());
        registry.c(byteArrayClass, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.c(byteArrayClass, InputStream.class, new ByteArrayLoader.InputStreamFactory());
        registry.c(uriClass, uriClass, UnitModelLoader.ImageLoader.INSTANCE);
        registry.c(Drawable.class, Drawable.class, UnitModelLoader.ImageLoader.INSTANCE);
        registry.d("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // The transcoders are Bitmap to BitmapDrawable using Resources, Bitmap to byte[], Drawable
        // to byte[] built from the bitmap pool plus the Bitmap and GIF byte transcoders, and
        // GifDrawable to byte[].
        registry.i(Bitmap.class, BitmapDrawable.class, new ActionHandler(resources, 0));
        registry.i(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        registry.i(Drawable.class, byteArrayClass, new DrawableTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder));
        registry.i(GifDrawable.class, byteArrayClass, gifBytesTranscoder);
        // A third VideoDecoder, set up for ByteBuffer input, is used bare for Bitmap and wrapped
        // for BitmapDrawable.
        final VideoDecoder byteBufferVideoDecoder = new VideoDecoder(bitmapPool, new VideoDecoder.ByteBufferInitializer());
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferVideoDecoder));
        // Modules run in list order after all default calls. An element that is not a
        // ResultCallback9 fails the cast with ClassCastException, and the first failure stops the
        // loop.
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            ResultCallback9 module = (ResultCallback9) it.next();
            // AbstractMethodError arises when a class lacks an implementation that the interface
            // requires. It is rethrown as IllegalStateException naming the module class, with the
            // original error kept as the cause.
            try {
                module.onSuccess();
            } catch (AbstractMethodError e2) {
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: ".concat(module.getClass().getName()), e2);
            }
        }
        return registry;
    }
}

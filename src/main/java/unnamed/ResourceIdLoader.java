/*
 * Loads data for an Android resource id in three forms: an AssetFileDescriptor, a Drawable or an
 * InputStream. Each nested factory acts as both the registry entry and the ResourceOpener, and
 * creates a ResourceIdLoader around itself. The loader's b turns the id and load options into a
 * ResourceFetcher. The fetcher's d opens the resource through the opener, keeps it and passes it
 * to the callback, and the fetcher's b later closes what was kept.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceIdLoader<DataT> implements tz1 {
    public final Context context;
    public final Object dataFetcherFactory;

    public interface ResourceOpener<DataT> {
        Class<DataT> getDataClass();

        void close(DataT data) throws IOException;

        Object openResource(Resources resources, int resId, @Nullable Resources.Theme theme);
    }

    public ResourceIdLoader(Context context, ResourceOpener<DataT> resourceOpener) {
        // Only the application context is kept, so the loader holds no reference to a
        // shorter-lived context that was passed in.
        this.context = context.getApplicationContext();
        this.dataFetcherFactory = resourceOpener;
    }

    @Override
    public final boolean a(@NonNull Object obj) {
        // Every model is accepted, but b casts it to Integer, so a non-Integer model fails there
        // with ClassCastException.
        return true;
    }

    @Override
    public final tz1.a b(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) {
        Integer num = (Integer) obj;
        Resources.Theme theme = options.get(ThemedDrawableDecoder.THEME);
        // A theme from the options takes priority and supplies its own resources. With no theme
        // option, theme stays null, and the app's resources are used with a null theme.
        Resources resources = theme != null ? theme.getResources() : this.context.getResources();
        // The id is wrapped in an s42 and paired with a new fetcher; no resource is opened at this
        // point.
        return new tz1.a<>(new s42(num), new ResourceFetcher(theme, resources, (ResourceOpener) this.dataFetcherFactory, num.intValue()));
    }

    public static final class ResourceFetcher<DataT> implements eb0<DataT> {
        /**
         * data holds the last opened resource so that b can close it. It stays null until d
         * succeeds.
         */
        @Nullable
        public DataT data;
        @Nullable
        public final Resources.Theme theme;
        public final Resources resources;
        public final ResourceOpener<DataT> opener;
        public final int resourceId;

        public ResourceFetcher(@Nullable Resources.Theme theme, Resources resources, ResourceOpener<DataT> resourceOpener, int resourceId) {
            this.theme = theme;
            this.resources = resources;
            this.opener = resourceOpener;
            this.resourceId = resourceId;
        }

        @Override
        @NonNull
        public final Class<DataT> a() {
            return this.opener.getDataClass();
        }

        @Override
        public final void b() {
            DataT data = this.data;
            if (data != null) {
                // Close errors are ignored, and if d never succeeded there is nothing to close.
                try {
                    this.opener.close(data);
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Opening happens synchronously inside d, so there is no running work to cancel.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final void d(@NonNull Priority2 priority, @NonNull eb0.a<? super DataT> dataCallback) {
            try {
                // Each call opens the resource afresh and overwrites data. A NotFoundException is
                // reported through the callback's c; any other exception is left uncaught.
                DataT openResource = (DataT) this.opener.openResource(this.resources, this.resourceId, this.theme);
                this.data = openResource;
                dataCallback.f(openResource);
            } catch (Resources.NotFoundException e) {
                dataCallback.c(e);
            }
        }

        @Override
        @NonNull
        public final xb0 e() {
            return xb0.LOCAL;
        }
    }

    public static final class AssetFileDescriptorFactory implements uz1<Integer, AssetFileDescriptor>, ResourceOpener {
        public final Context context;

        public AssetFileDescriptorFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        @NonNull
        public final tz1<Integer, AssetFileDescriptor> c(@NonNull h12 registry) {
            // registry is not used; each call creates a new loader with this factory as its
            // opener.
            return new ResourceIdLoader<>(this.context, this);
        }

        @Override
        public final void close(Object obj) throws IOException {
            ((AssetFileDescriptor) obj).close();
        }

        @Override
        public final Object openResource(Resources resources, int resId, @Nullable Resources.Theme theme) {
            // An unknown id throws NotFoundException, which the fetcher reports through the
            // callback. The descriptor is closed in close when the fetcher's b runs.
            return resources.openRawResourceFd(resId);
        }
    }

    public static final class DrawableFactory implements uz1<Integer, Drawable>, ResourceOpener {
        public final Context context;

        public DrawableFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public final tz1<Integer, Drawable> c(@NonNull h12 registry) {
            return new ResourceIdLoader<>(this.context, this);
        }

        /**
         * A Drawable holds nothing that needs closing, so close does nothing.
         */
        @Override
        public final void close(Object obj) throws IOException {
        }

        @Override
        public final Object openResource(Resources resources, int resId, @Nullable Resources.Theme theme) {
            // The resources argument is ignored. The drawable is resolved through this factory's
            // own context, passed as both context arguments, with the theme from the options.
            Context context = this.context;
            return DrawableLoader.getDrawable(context, context, resId, theme);
        }
    }

    public static final class RawResourceStreamFactory implements uz1<Integer, InputStream>, ResourceOpener {
        public final Context context;

        public RawResourceStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        @NonNull
        public final tz1<Integer, InputStream> c(@NonNull h12 registry) {
            return new ResourceIdLoader<>(this.context, this);
        }

        @Override
        public final void close(Object obj) throws IOException {
            ((InputStream) obj).close();
        }

        @Override
        public final Object openResource(Resources resources, int resId, @Nullable Resources.Theme theme) {
            // An unknown id throws NotFoundException. The stream is closed in close when the
            // fetcher's b runs.
            return resources.openRawResource(resId);
        }
    }
}

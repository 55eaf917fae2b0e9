/*
 * Turns a picture key, URI or contact name into an avatar bitmap or drawable. Each lookup checks
 * ImageCacheManager.INSTANCE first. A miss falls back to a bundled drawable or to a generated
 * letter tile. The tile is cached under a name-derived key, so later calls for the same name reuse
 * it. The load methods fetch a JSON body over OkHttp, take its "avatar" data URI and decode it to
 * a bitmap, returning null on any failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class AvatarLoader {

    /**
     * Returns the cached bitmap only when the key passes PictureKey.isValid and the cache holds
     * it. Otherwise it decodes a resource, and an avatarId of 0 selects
     * DrawableIds.default_picture, so callers with no specific resource can pass 0.
     */
    @NonNull
    public static Bitmap getCachedOrDefault(@Nullable PictureKey pictureKey, @DrawableRes int avatarId) {
        if (PictureKey.isValid(pictureKey) && ImageCacheManager.INSTANCE.hasBitmap(pictureKey)) {
            return ImageCacheManager.INSTANCE.loadBitmap(pictureKey);
        }
        Context appContext = AppContext.get();
        return DimensionUtils.bitmapFromResource(avatarId == 0
                        ? DrawableIds.default_picture
                        : avatarId,
                appContext
        );
    }

    /**
     * Same cache check as getCachedOrDefault, but a miss falls back to the letter tile for contact
     * instead of to a resource.
     */
    @NonNull
    public static Bitmap getCachedOrCircled(@Nullable String contact, @Nullable PictureKey sourceKey) {
        if (PictureKey.isValid(sourceKey) && ImageCacheManager.INSTANCE.hasBitmap(sourceKey)) {
            return ImageCacheManager.INSTANCE.loadBitmap(sourceKey);
        }
        return createCircledLetterAvatar(contact);
    }

    /**
     * The key is "CircledLetter_" prefixed to contact, so each distinct contact string gets one
     * tile: created and stored on the first miss, read from the cache afterwards. The same string
     * is passed as both arguments to createLetterTile.
     */
    @NonNull
    public static Bitmap createCircledLetterAvatar(@Nullable String contact) {
        PictureKey avatarKey = new PictureKey(StringUtils.concat("CircledLetter_", contact));
        if (!ImageCacheManager.INSTANCE.hasBitmap(avatarKey)) {
            Bitmap avatar = ImageUtils.createLetterTile(contact, contact);
            ImageCacheManager.INSTANCE.putBitmap(avatarKey, avatar);
            return avatar;
        }
        return ImageCacheManager.INSTANCE.loadBitmap(avatarKey);
    }

    /**
     * The cached picture, else the name's letter tile, as a drawable.
     */
    @NonNull
    public static Drawable createAvatarDrawable(@Nullable Uri photoUri, @Nullable String name) {
        // A null uri is passed on as a null key rather than wrapped in a PictureKey.
        return createAvatar(photoUri == null ? null : new PictureKey(photoUri), name);
    }

    @NonNull
    public static Drawable createAvatar(@Nullable PictureKey picture, @Nullable String name) {
        // Building the BitmapDrawable from the application resources gives it the app's display
        // density.
        return new BitmapDrawable(AppContext.get().getResources(), getCachedOrCircled(name, picture));
    }

    public static void loadAvatarAsync(@Nullable Uri avatarUri, @NonNull BitmapCallback2<Bitmap> callback) {
        // Only a non-empty URI string starts a request; for a null or empty uri nothing is
        // enqueued.
        String url = avatarUri == null ? null : avatarUri.toString();
        if (!TextUtils.isEmpty(url)) {
            Logger2.debug("Avatar:", "asynchronously, loading from path '%s' ...", url);
            OkHttpClient client = NetworkClientHelper.createHttpClient(15000L, true).build();
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("x-api-key", "YOUR_API_KEY")
                    .build();
            // enqueue runs the call on OkHttp's dispatcher threads; the lambda handed to
            // BaseAction logs the path and reports a null bitmap to the callback.
            client.newCall(request).enqueue(new BaseAction(() -> {
                Logger2.warn("Unable to load picture from specified path (%s) !", url);
                callback.onBitmap(null);
            }));
        }
    }

    @Nullable
    public static Bitmap loadAvatarSync(@Nullable Uri avatarUri) {
        String url = avatarUri == null ? null : avatarUri.toString();
        byte[] imageBytes = null;
        if (!TextUtils.isEmpty(url)) {
            Logger2.debug("Avatar:", "loading from path '%s' ...", url);

            OkHttpClient client = NetworkClientHelper.createHttpClient(15000L, true).build();
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("x-api-key", "YOUR_API_KEY")
                    .build();

            // try-with-resources closes the response, releasing its connection, on every path
            // including the ones that throw.
            try (Response response = client.newCall(request).execute()) {

                // Only HTTP 200 is parsed. Any other code throws ProtocolException, which the
                // catch below logs just like a body, JSON or decoding failure, leaving imageBytes
                // null.
                if (response.code() == HttpURLConnection.HTTP_OK) {

                    String responseBody = response.body().string();

                    JSONObject jObj = new JSONObject(responseBody);
                    // getString throws JSONException when "avatar" is missing, and the same catch
                    // handles it.
                    String base64DataURI = jObj.getString("avatar");

                    // Try decoding the picture from the (Base64) string to bytes
                    imageBytes = ImageUtils.dataUriToBytes(base64DataURI);

                } else
                    throw new ProtocolException("Unexpected response!");
            } catch (Exception e) {
                Logger2.error(e, "FAIL TO RETRIEVE THE AVATAR (%s)!", url);
            }
        }

        // Try decoding the picture from bytes to an Image (bitmap)
        if (imageBytes != null && imageBytes.length > 0) {
            // Reached only when the request succeeded and decoding gave a non-empty array; an
            // empty array is treated as a failure.
            return ImageUtils.bitmapFromBytes(imageBytes);
        } else {
            Logger2.warn("Unable to load picture from specified path (%s) !", url);
        }

        return null;
    }
}

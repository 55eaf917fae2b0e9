package unnamed;

import retrofit2.Converter;

/**
 * Added after Gson, which takes every type, so it offers no converter of its own: whatever reaches
 * it falls back to Retrofit's built-in converters.
 */
public final class FallbackConverterFactory extends Converter.Factory {
}

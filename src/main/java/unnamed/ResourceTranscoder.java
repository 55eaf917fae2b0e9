package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An interface for transcoding from one class of decoded resource to another.
 *
 * @param <Z> The class of {@link Resource} that will be converted.
 * @param <R> The class of {@link Resource} that will be output.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Transcodes a resource containing an intermediate data type into a resource containing a
   * transcoded one.
   *
   * @param toTranscode The resource to transcode.
   * @param options The options to apply to the transcode.
   */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull LoadOptions options);
}

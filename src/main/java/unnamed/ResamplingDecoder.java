package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Passes the decoded samples of the output codec through a TempoStretcher and
 * queues the stretched samples into the input codec.
 */
public final class ResamplingDecoder extends AudioCodecBase {
  public TempoStretcher resampler;
  public boolean formatReady;
  public boolean outputReady;

  /** Number of samples queued into the input codec so far. */
  public long totalSamples;

  public float pitchRatio;

  /** The last buffer index taken from the output codec. */
  public int lastBufferIndex;

  public int frameCount;

  public ResamplingDecoder(MediaCodec outputCodec, MediaCodec codec,
      MediaFormat format) {
    super(outputCodec, codec, format);
  }

  /**
   * Feeds the given output buffer of the output codec to the resampler, or, if
   * buf == -1 or there is no buffer, flushes the resampler by feeding it silence.
   */
  public final void drainOutput(int buf) {
    // The format must arrive before any buffer, because channels and sampleRate come from it.
    if (format == null) {
      throw new RuntimeException("Buffer received before format!");
    }
    short[] chunk = null;
    // An index of -1, or no buffer at that index, takes the flush path below.
    ByteBuffer b = buf == -1 ? null : outputCodec.getOutputBuffer(buf);
    if (b != null) {
      ShortBuffer sb = b.asShortBuffer();
      chunk = new short[sb.capacity()];
      sb.get(chunk);
      sb.rewind();
      // putSamples takes frames. For example, 4096 shorts in stereo are 2048 frames.
      resampler.putSamples(chunk, chunk.length / channels);
      lastBufferIndex = buf;
      outputReady = false;
      outputCodec.releaseOutputBuffer(buf, false);
      return;
    }
    TempoStretcher resampler = this.resampler;
    int pending = resampler.pendingByteLength;
    float speed = resampler.speed;
    float rate = resampler.rate;
    // Expected output once the pending input is flushed. For example, with 1000 pending, speed 2,
    // windowOffset 0 and rate 1, this gives outputLength + 500.
    int count = resampler.outputLength + (int) ((pending / speed + resampler.windowOffset) / rate + 0.5f);
    // Room for the pending frames plus twice the latency in zero frames.
    int max = resampler.theoreticalNumInputLatencySamples * 2 + pending;
    /* Ensure that the input buffer is large enough to take the pending samples
     * plus the zeroes used to flush out the last of the output. */
    int capacity = resampler.inputCapacity;
    if (pending + max > capacity) {
      // Grows to 1.5 × capacity + max. For example, capacity 4096 and max 3000 gives 9144.
      resampler.inputCapacity = (capacity >> 1) + max + capacity;
      resampler.inputBuffer = resampler.resize(resampler.inputBuffer, resampler.inputCapacity);
    }
    // The zeros go right after the pending frames, interleaved across every channel.
    for (int i = 0; i < 2 * resampler.theoreticalNumInputLatencySamples * resampler.channelCount; i++) {
      resampler.inputBuffer[resampler.channelCount * pending + i] = 0;
    }
    resampler.pendingByteLength += (2 * resampler.theoreticalNumInputLatencySamples);
    resampler.putSamples(null, 0);
    // Output produced from the padding zeros beyond the expected count is dropped.
    if (resampler.outputLength > count) {
      // Trim excess output from the buffer
      resampler.outputLength = count;
    }
    // Reset everything
    resampler.pendingByteLength = 0;
    resampler.skipRemaining = resampler.windowOffset = 0;
    outputReady = true;
  }

  /**
   * Write the given samples (or, if chunk == null, the end of stream)
   * to the given input buffer and queue it in the codec.
   */
  public final void queueInputSamples(short[] chunk, int inputBufferIndex) {
    ShortBuffer sb = inputCodec.getInputBuffer(inputBufferIndex).asShortBuffer();
    sb.clear();
    if (chunk != null) {
      sb.put(chunk);
      totalSamples += chunk.length;
      // The timestamp is in microseconds at the end of this chunk. For example, 88200 samples at
      // 44100 Hz in stereo give 1,000,000.
      long pts = (long) (totalSamples * 1.0f * 1e6f / (sampleRate * 1.0f * channels));
      // The size is in bytes, at two per short.
      inputCodec.queueInputBuffer(inputBufferIndex, 0, chunk.length * 2, pts, 0);
    } else {
      // A null chunk queues an empty buffer carrying only the end-of-stream flag.
      inputCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
  }

  /**
   * Takes up to numSamples of the resampler's output into a new chunk, zero-padded
   * where there is not enough output, and queues it into the given input buffer.
   */
  public final void writeSilence(int numSamples, int inputBufferIndex) {
    short[] chunk = new short[numSamples];
    TempoStretcher resampler = this.resampler;
    // numSamples counts shorts and outputSamples counts frames. For example, 2048 shorts in stereo
    // are 1024 frames.
    int outputSamples = numSamples / channels;
    if (resampler.outputLength != 0) {
      int copyLength = resampler.outputLength;
      // More output than fits: the remainder, copyLength - outputSamples, is shifted to the front
      // of outputBuffer.
      if (copyLength > outputSamples) {
        copyLength -= outputSamples;
        /*
         * If any pending output remains in outputBuffer, move it to the front of the buffer
         * for subsequent processing.
         */
        resampler.copyFrames(
            chunk, 0, resampler.outputBuffer, 0, outputSamples);
        resampler.copyFrames(
            resampler.outputBuffer,
            0,
            resampler.outputBuffer,
            outputSamples,
            copyLength);
      } else {
        // All output fits. The rest of the chunk keeps the zeros of a new array.
        outputSamples = copyLength;
        copyLength = 0;
        /* There's no pending output remaining */
        resampler.copyFrames(
            chunk, 0, resampler.outputBuffer, 0, outputSamples);
        resampler.copyFrames(
            resampler.outputBuffer,
            0,
            resampler.outputBuffer,
            outputSamples,
            copyLength);
      }
      resampler.outputLength = copyLength;
    }
    queueInputSamples(chunk, inputBufferIndex);
  }
}

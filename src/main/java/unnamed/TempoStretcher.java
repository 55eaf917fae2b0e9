/*
 * Changes the tempo of interleaved 16-bit audio by finding a pitch period and then dropping or
 * repeating one period with a crossfade. It then optionally resamples the new frames to change
 * pitch. putSamples appends frames to inputBuffer, processes whole windowSize chunks into
 * outputBuffer and shifts the leftovers to the front. When pitchRatio is not 1, it moves the fresh
 * output through rateBuffer and interpolates it back. Buffers, capacities, lags, windowSize,
 * channels and sampleRate are read as already set, since nothing here initializes them.
 */
package unnamed;

public final class TempoStretcher {
    /**
     * Every capacity and length counts frames, while array indices count shorts. resizeArray
     * therefore allocates frames times channels.
     */
    public short[] inputBuffer;
    public short[] outputBuffer;
    public int minLag;
    public int maxLag;
    public int channels;
    public int sampleRate;
    public int pendingCapacity;
    public int rateCapacity;
    public int outputCapacity;
    public int windowSize;
    public int minEnergy;
    public int previousPeriod;
    public int previousWidth;
    public int peakEnergy;
    public short[] rateBuffer;
    public short[] downsampledBuffer;
    public int skipRemaining;
    public int pendingLength;
    public int outputLength;
    public int rateLength;
    public int resampleIndex;
    public int resampleFraction;
    public float tempoRatio;
    public float pitchRatio;

    // Linearly blends rampDown into rampUp over frameCount frames and writes the result to output.
    public static void crossfade(int frameCount, int channelCount, short[] output,
            int outputOffset, short[] rampDown, int rampDownOffset, short[] rampUp, int rampUpOffset) {
        // Sample 0 is pure rampDown, and each later sample moves 1/frameCount toward rampUp. With
        // frameCount 4, sample 1 is (3*down + 1*up)/4, and the division truncates toward zero. A
        // frameCount of 0 skips the loop, so nothing is divided by zero.
        for (int channel = 0; channel < channelCount; channel++) {
            int outputIndex = outputOffset * channelCount + channel;
            int secondaryIndex = rampDownOffset * channelCount + channel;
            int primaryIndex = rampUpOffset * channelCount + channel;
            for (int sample = 0; sample < frameCount; sample++) {
                output[outputIndex] = (short) ((rampDown[secondaryIndex] * (frameCount - sample)
                        + rampUp[primaryIndex] * sample) / frameCount);
                outputIndex += channelCount;
                secondaryIndex += channelCount;
                primaryIndex += channelCount;
            }
        }
    }

    public final void downsampleInto(short[] samples, int startFrame, int skipFactor) {
        // Each output value averages skipFactor consecutive frames across all channels, which also
        // mixes stereo down. With 2 channels and skipFactor 11, one value averages 22 shorts, and
        // windowSize/skipFactor values are written from index 0.
        int averagingWindow = channels * skipFactor;
        int channelCount = windowSize / skipFactor;
        int channelStartIndex = startFrame * channels;

        for (int idx = 0; idx < channelCount; ++idx) {
            int sum = 0;
            for (int offset = 0; offset < averagingWindow; ++offset) {
                sum += samples[idx * averagingWindow + channelStartIndex + offset];
            }
            downsampledBuffer[idx] = (short) (sum / averagingWindow);
        }
    }

    public final void ensureOutputCapacity(int requestedFrames) {
        int neededLength = outputLength + requestedFrames;
        if (neededLength > outputCapacity) {
            // Grows by half the current capacity plus the request, so the request always fits. For
            // example, capacity 100 with length 90 and request 20 needs 110, so the capacity
            // becomes 100+50+20=170.
            outputCapacity = outputCapacity + (outputCapacity >> 1) + requestedFrames;
            outputBuffer = resizeArray(outputBuffer, outputCapacity);
        }
    }

    // Returns the lag with the smallest average difference; also records the smallest and largest averages.
    public final int findBestPeriod(short[] buffer, int startFrame, int minPeriod, int maxPeriod) {
        // The comparisons cross-multiply to compare total/lag averages without dividing. With
        // bestIndex 0, the first lag always wins the best test. With worstValue 0, any lag with a
        // nonzero total wins the worst test.
        int bestValue = 1;
        int bestIndex = 0;
        int worstValue = 0;
        int worstIndex = 255;
        int offset = startFrame * channels;

        for (int lag = minPeriod; lag <= maxPeriod; ++lag) {
            int total = 0;
            for (int i = 0; i < lag; ++i) {
                short value = buffer[offset + i];
                short compare = buffer[offset + lag + i];
                total += value >= compare ? value - compare : compare - value;
            }
            if (total * bestIndex < bestValue * lag) {
                bestIndex = lag;
                bestValue = total;
            }
            if (total * worstIndex > worstValue * lag) {
                worstIndex = lag;
                worstValue = total;
            }
        }
        // peakEnergy receives the smallest average difference and minEnergy the largest. If every
        // total is 0, minEnergy becomes 0/255 = 0.
        peakEnergy = bestValue / bestIndex;
        minEnergy = worstValue / worstIndex;
        return bestIndex;
    }

    public final void copyFrames(short[] dest, int destOffset, short[] src, int srcOffset, int frameCount) {
        // System.arraycopy copies overlapping regions of one array correctly, which putSamples
        // relies on when it shifts leftovers to index 0.
        System.arraycopy(src, srcOffset * channels, dest, destOffset * channels, frameCount * channels);
    }

    public final short[] resizeArray(short[] source, int targetFrames) {
        int newLength = targetFrames * channels;
        short[] resized = new short[newLength];
        // Shrinking truncates the old contents, and growing leaves the new tail zero-filled.
        int copyLength = source.length <= newLength ? source.length : newLength;
        System.arraycopy(source, 0, resized, 0, copyLength);
        return resized;
    }

    public final void putSamples(short[] input, int inputFrames) {
        // Zero frames still run the processing below, so a call can flush pending or resample work
        // without adding input.
        if (inputFrames != 0) {
            int neededLength = pendingLength + inputFrames;
            if (neededLength > pendingCapacity) {
                pendingCapacity = pendingCapacity + (pendingCapacity >> 1) + inputFrames;
                inputBuffer = resizeArray(inputBuffer, pendingCapacity);
            }
            copyFrames(inputBuffer, pendingLength, input, 0, inputFrames);
            pendingLength += inputFrames;
        }

        int startingOutputLength = outputLength;
        float tempoFactor = tempoRatio / 1.0f;
        float pitchFactor = pitchRatio * 1.0f;

        // A tempo within 1e-5 of 1 counts as unchanged, and the else branch copies all pending
        // frames straight through.
        if (tempoFactor > 1.00001 || tempoFactor < 0.99999) {
            int sourceOffset = 0;
            // With fewer than windowSize pending frames nothing is processed, and they wait for
            // the next call.
            if (pendingLength >= windowSize) {
                do {
                    int skipNow;
                    // skipRemaining holds pass-through frames owed from an earlier period step,
                    // possibly from a previous call. At most windowSize of them are copied per
                    // iteration.
                    if (skipRemaining > 0) {
                        skipNow = Math.min(windowSize, skipRemaining);
                        short[] target = inputBuffer;
                        ensureOutputCapacity(skipNow);
                        copyFrames(outputBuffer, outputLength, target, sourceOffset, skipNow);
                        outputLength += skipNow;
                        skipRemaining -= skipNow;
                        sourceOffset += skipNow;
                    } else {
                        short[] source = inputBuffer;
                        // The search rate is reduced to about 4 kHz. For example, 44100 gives
                        // skipFactor 11, while rates of 4000 or below give 1.
                        int skipFactor = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int period;
                        if (channels == 1 && skipFactor == 1) {
                            period = findBestPeriod(source, sourceOffset, minLag, maxLag);
                        } else {
                            downsampleInto(source, sourceOffset, skipFactor);
                            // The coarse search scales the lag range down. For example, minLag 100
                            // and maxLag 600 with skipFactor 11 search lags 9 to 54.
                            period = findBestPeriod(downsampledBuffer, 0, minLag / skipFactor, maxLag / skipFactor);
                            if (skipFactor != 1) {
                                // Refine the coarse estimate at full resolution around the found lag.
                                int localCenter = period * skipFactor;
                                // The window is plus or minus 4*skipFactor frames. For example,
                                // coarse period 20 with skipFactor 11 gives 220±44, so 176 to 264,
                                // clamped to minLag and maxLag.
                                int localSpread = skipFactor << 2;
                                int localMin = localCenter - localSpread;
                                int localMax = localCenter + localSpread;
                                if (localMin < minLag) {
                                    localMin = minLag;
                                }
                                if (localMax > maxLag) {
                                    localMax = maxLag;
                                }
                                if (channels == 1) {
                                    period = findBestPeriod(source, sourceOffset, localMin, localMax);
                                } else {
                                    // Multichannel input is averaged to mono at full rate, so
                                    // windowSize values are written. findBestPeriod then needs
                                    // 2*localMax of them.
                                    downsampleInto(source, sourceOffset, 1);
                                    period = findBestPeriod(downsampledBuffer, 0, localMin, localMax);
                                }
                            }
                        }

                        // Keep the previous period when the new estimate looks unreliable.
                        int currentWidth = peakEnergy;
                        int currentMin = minEnergy;
                        int usedPeriod = period;
                        // The previous period is reused when four things hold: a best average
                        // exists, a previous period exists, the curve is flat (largest ≤ 3×
                        // smallest), and the best average rose over 1.5× since the last window.
                        // For example, 40 against a previous 20 passes, since 80>60.
                        if (currentWidth != 0 && previousPeriod != 0 && currentMin <= currentWidth * 3 && currentWidth * 2 > previousWidth * 3) {
                            usedPeriod = previousPeriod;
                        }
                        previousWidth = currentWidth;
                        // The raw estimate is stored, not usedPeriod, so a reused period does not
                        // become the next comparison base.
                        previousPeriod = period;

                        if (tempoFactor > 1.0) {
                            source = inputBuffer;
                            if (tempoFactor >= 2.0f) {
                                // At tempo 3 with period 100, a 50-frame crossfade is output while
                                // 150 input frames are consumed, which is a 3:1 ratio.
                                skipNow = (int) ((float) usedPeriod / (tempoFactor - 1.0f));
                            } else {
                                // At tempo 1.5 with period 100, skipRemaining is 100. The step
                                // outputs 100 and consumes 200, then the next iteration copies the
                                // owed 100, giving 200 out for 300 in.
                                skipRemaining = (int) (((2.0f - tempoFactor) * (float) usedPeriod) / (tempoFactor - 1.0f));
                                skipNow = usedPeriod;
                            }
                            ensureOutputCapacity(skipNow);
                            crossfade(skipNow, channels, outputBuffer, outputLength, source, sourceOffset,
                                    source, sourceOffset + usedPeriod);
                            outputLength += skipNow;
                            sourceOffset += usedPeriod + skipNow;
                        } else {
                            source = inputBuffer;
                            if (tempoFactor < 0.5f) {
                                // At tempo 0.25 with period 100, skipNow is 33. The step outputs
                                // 133 and consumes 33.
                                skipNow = (int) (tempoFactor * (float) usedPeriod / (1.0f - tempoFactor));
                            } else {
                                // At tempo 0.75 with period 100, skipRemaining is 200. The step
                                // outputs 200 and consumes 100, then 200 more are copied, giving
                                // 400 out for 300 in.
                                skipRemaining = (int) (((2.0f * tempoFactor - 1.0f) * (float) usedPeriod) / (1.0f - tempoFactor));
                                skipNow = usedPeriod;
                            }
                            ensureOutputCapacity(usedPeriod + skipNow);
                            copyFrames(outputBuffer, outputLength, source, sourceOffset, usedPeriod);
                            // The crossfade runs from the frames after the period back into the
                            // period start, so the repeated period joins the copy before it
                            // without a jump.
                            crossfade(skipNow, channels, outputBuffer, outputLength + usedPeriod,
                                    source, sourceOffset + usedPeriod, source, sourceOffset);
                            outputLength += usedPeriod + skipNow;
                            sourceOffset += skipNow;
                        }
                    }
                } while (sourceOffset + windowSize <= pendingLength);

                // Unconsumed frames move to the front of inputBuffer so the next call continues
                // from them.
                int remainingFrames = pendingLength - sourceOffset;
                short[] pending = inputBuffer;
                copyFrames(pending, 0, pending, sourceOffset, remainingFrames);
                pendingLength = remainingFrames;
            }
        } else {
            short[] source = inputBuffer;
            int frameCount = pendingLength;
            ensureOutputCapacity(frameCount);
            copyFrames(outputBuffer, outputLength, source, 0, frameCount);
            outputLength += frameCount;
            pendingLength = 0;
        }

        // Pitch resampling runs only when the pitch changes and this call produced new output.
        if (pitchFactor != 1.0f && outputLength != startingOutputLength) {
            int inputRate = sampleRate;
            // The two rates are halved together until both are at most 16384. This keeps products
            // such as nextRate*outputRate within int range. For example, 44100 and 22050 end as
            // 11025 and 5512.
            int outputRate = (int) ((float) inputRate / pitchFactor);
            while (outputRate > 16384 || inputRate > 16384) {
                outputRate >>= 1;
                inputRate >>= 1;
            }

            // Move the freshly produced frames into the rate buffer and resample them back into the output.
            int frameCount = outputLength - startingOutputLength;
            int neededLength = rateLength + frameCount;
            if (neededLength > rateCapacity) {
                rateCapacity = rateCapacity + (rateCapacity >> 1) + frameCount;
                rateBuffer = resizeArray(rateBuffer, rateCapacity);
            }
            copyFrames(rateBuffer, rateLength, outputBuffer, startingOutputLength, frameCount);
            // Output is cut back to where it stood before this call, so the resampled frames
            // replace the tempo-only frames.
            outputLength = startingOutputLength;
            rateLength += frameCount;

            int readIndex = 0;
            // Interpolation needs frame readIndex and the frame after it, so the last frame stays
            // for the next call.
            while (readIndex < rateLength - 1) {
                int nextRate;
                while (true) {
                    nextRate = resampleIndex + 1;
                    // Output frames are emitted while the output position
                    // resampleFraction*inputRate lies before the next input position
                    // (resampleIndex+1)*outputRate.
                    if (nextRate * outputRate <= resampleFraction * inputRate) {
                        break;
                    }
                    ensureOutputCapacity(1);
                    for (int channel = 0; channel < channels; ++channel) {
                        short left = rateBuffer[readIndex * channels + channel];
                        short right = rateBuffer[readIndex * channels + channel + channels];
                        int leftPosition = resampleFraction * inputRate;
                        int rightPosition = (resampleIndex + 1) * outputRate;
                        int ratio = rightPosition - leftPosition;
                        int width = rightPosition - resampleIndex * outputRate;
                        // width always equals outputRate, so the result is (left*ratio +
                        // right*(outputRate-ratio))/outputRate. When ratio equals width, the
                        // output is exactly left.
                        outputBuffer[outputLength * channels + channel] = (short) (
                                ((width - ratio) * right + left * ratio) / width);
                    }
                    ++resampleFraction;
                    ++outputLength;
                }

                resampleIndex = nextRate;
                // After inputRate input frames, exactly outputRate outputs should exist, so both
                // counters restart at 0 to stay small. A mismatch only prints a message.
                if (resampleIndex == inputRate) {
                    resampleIndex = 0;
                    if (resampleFraction != outputRate) {
                        System.out.printf("Assertion failed: newRatePosition != newSampleRate\n");
                    }
                    resampleFraction = 0;
                }
                ++readIndex;
            }

            // Consumed frames are dropped from rateBuffer, keeping the unpaired last frame at
            // index 0.
            if (readIndex != 0) {
                short[] source = rateBuffer;
                copyFrames(source, 0, source, readIndex, rateLength - readIndex);
                rateLength -= readIndex;
            }
        }
    }
}

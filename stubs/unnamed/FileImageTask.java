/*
 * STAND-IN, not part of the app: the video transcoder's job (see FileImageLoader). It reads the
 * source MP4 with isoparser, cuts every track at the loader's durationLimitMs (at the last sample
 * that starts within the limit), writes the result to the loader's output path and reports to the
 * loader's listener.
 */
package unnamed;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileImageTask implements Runnable {
    public final FileImageLoader loader;

    public FileImageTask(FileImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            Movie movie = MovieCreator.build(loader.sourcePath);
            List<Track> tracks = new ArrayList<>(movie.getTracks());
            movie.setTracks(new ArrayList<>());
            for (Track track : tracks) {
                movie.addTrack(new CroppedTrack(track, 0, samplesWithin(track, loader.durationLimitMs)));
            }
            Container out = new DefaultMp4Builder().build(movie);
            try (FileOutputStream stream = new FileOutputStream(loader.filePath)) {
                out.writeContainer(stream.getChannel());
            }
            if (loader.listener != null) {
                loader.listener.onProgress(1.0);
                loader.listener.onComplete();
            }
        } catch (Exception e) {
            FileImageLoader.notifyError(loader, e);
        }
    }

    /** How many of the track's samples start before the limit; all of them without a limit. */
    static long samplesWithin(Track track, long limitMs) {
        long[] durations = track.getSampleDurations();
        if (limitMs <= 0) {
            return durations.length;
        }
        long timescale = track.getTrackMetaData().getTimescale();
        long start = 0;
        int count = 0;
        for (long duration : durations) {
            if (start * 1000 >= limitMs * timescale) {
                break;
            }
            start += duration;
            count++;
        }
        return count;
    }
}

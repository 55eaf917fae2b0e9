/*
 * Loads one page of backed-up media for the stored attendee id and turns it into gallery items for
 * display. The request scope and the optional tail id come from a NeedMoreMediaInfo. The response
 * is sorted, and each entry becomes a video or picture item. "Load more" markers are added at the
 * end for older media and at the front for newer media. For two-direction requests, an item is
 * chosen to focus. As a side effect, a token pair from the response is saved in the shared session
 * state.
 */
package unnamed;

import android.net.Uri;
import android.util.Size;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.GizmoApp;

import java.util.ArrayList;
import java.util.Locale;

public final class MediaFetcher {
    /**
     * attendeeId is sent as the token of each backup command. totalCount is not read here.
     */
    public String attendeeId;
    public int totalCount;

    @NonNull
    public final MediaSelection fetchMedia(@NonNull NeedMoreMediaInfo moreMediaInfo) {
        MediaScope scope = moreMediaInfo.mediaType;
        String token = this.attendeeId;
        Long tailId = moreMediaInfo.requestedCount;
        boolean loadMore = moreMediaInfo.onePerYear;
        MediaRequester requester = new MediaRequester(scope, tailId, loadMore);
        MediaSelection result = new MediaSelection();
        result.requester = requester;
        int count = requester.resolvedSliceCount;
        // room for both directions plus one "load more" marker
        result.items = new ArrayList<>(scope == MediaScope.NEWER_AND_OLDER_MEDIA ? count + (count + 1) : count);
        result.focusedItem = null;
        MediaBackupCommand.MediaBackupResult response = new MediaBackupCommand(token, scope, tailId, loadMore,
                requester.resolvedSliceCount).processCommand();
        Logger2.verbose("Raw response:\n%s", response);
        ArrayList<StorageItemStruct> medias;
        // A null, failed or payload-less response yields no media. The whole build block below is
        // then skipped, so the result has no items and no focused item.
        if (response.response == null || !response.response.isSuccess() || response.response.successPayload == null) {
            medias = new ArrayList<>();
        } else {
            MediaPageResponse data = response.response.successPayload;
            medias = new ArrayList<>();
            MediaPageResponse.MediaPageData data2 = data.data;
            if (data2 != null) {
                if (data2.medias != null) {
                    medias.addAll(data2.medias);
                }
            }
        }
        if (!medias.isEmpty()) {
            // Items are sorted by TimestampComparator before conversion, so the first and last
            // entries set the ids used by the markers below.
            medias.sort(new TimestampComparator());
            Logger2.debugf("%d media fetched:", new Object[]{medias.size()});
            for (StorageItemStruct entity : medias) {
                MediaGalleryItem item;
                // Only an exact "video" type gives a video item with its duration. Every other
                // type becomes a picture with duration 0.
                if (entity.type.contentEquals("video")) {
                    item = new GalleryItem(entity.id,
                            GalleryMediaType.VIDEO,
                            entity.created_at,
                            (entity.resolution == 0
                                    ? Size.parseSize("320x360")
                                    : Size.parseSize("640x720")),
                            entity.duration,
                            Uri.parse(entity.preview),
                            Uri.parse(entity.media),
                            entity.fileName,
                            entity.fileCount);
                } else {
                    item = new GalleryPictureItem(entity.id,
                            GalleryMediaType.PICTURE,
                            entity.created_at,
                            (entity.resolution == 0
                                    ? Size.parseSize("320x360")
                                    : Size.parseSize("640x720")),
                            0L,
                            Uri.parse(entity.preview),
                            Uri.parse(entity.media),
                            entity.fileName,
                            entity.fileCount);
                }
                result.items.add(item);
                Logger2.debug(item.toString());
            }
            Logger2.verbose("has_next: %s", response.isMediaBackupEnabled());
            Logger2.verbose("has_previous: %s", response.isAutoBackupEnabled());
            boolean hasNewer = response.isMediaBackupEnabled();
            boolean hasOlder = response.isAutoBackupEnabled();
            Object[] args = new Object[1];
            args[0] = hasNewer;
            Logger2.verbose("hasNewer: %s", args);
            Logger2.verbose("hasOlder: %s", hasOlder);
            if (scope == MediaScope.NEWER_MEDIA) {
                Logger2.debug("we already know older media....");
            } else if (hasOlder) {
                Object[] args2 = new Object[1];
                // The older marker is appended after the media, using the id of the item returned
                // by getFromEnd(1, items). The result of the assignment is captured in args2 only
                // for the log line.
                result.items.add((BaseMediaItem) (args2[0] = new NeedMoreMediaInfo(MediaScope.OLDER_MEDIA, ((MediaGalleryItem) MultiHelper2.getFromEnd(1, result.items)).mediaId, loadMore)));
                Logger2.debugf("more older: %s", args2);
            } else {
                Logger2.debug("no more older media.");
            }
            // The newer marker is inserted at index 0, and this comes after the older marker has
            // been appended. That ordering means items.get(0) is still a media item whose id can
            // be used. OLDER_MEDIA and LATEST_MEDIA never get a newer marker.
            if (scope != MediaScope.OLDER_MEDIA && scope != MediaScope.LATEST_MEDIA) {
                if (hasNewer) {
                    Object[] args3 = new Object[1];
                    result.items.add(0, (BaseMediaItem) (args3[0] = new NeedMoreMediaInfo(MediaScope.NEWER_MEDIA,
                            ((MediaGalleryItem) result
                                    .items
                                    .get(0)).mediaId,
                            loadMore)));
                    Logger2.debugf("more newer: %s", args3);
                } else {
                    Logger2.debug("no more newer media.");
                }
            } else {
                Logger2.debug("we already know newer media....");
            }
            SessionManager state = GizmoApp.state;
            StringPairHolder signIn;
            // The success check is repeated here. A null token name or value becomes an empty
            // string, and a missing page leaves an empty holder. The holder replaces signInRequest
            // only when some media was fetched.
            if (response.response != null && response.response.isSuccess() && response.response.successPayload != null) {
                MediaPageResponse.MediaPageData pageData = response.response.successPayload.data;
                if (pageData == null) {
                    signIn = new StringPairHolder();
                } else {
                    String first = pageData.tokenName;
                    String second = pageData.tokenValue;
                    signIn = new StringPairHolder(0);
                    signIn.label = first == null ? "" : first;
                    signIn.detail = second == null ? "" : second;
                }
            } else {
                signIn = new StringPairHolder();
            }
            state.signInRequest = signIn;
            // In a two-direction request, a given tail id focuses the first item that
            // ThrowableMatcher accepts. Otherwise the focus falls back to a position derived from
            // the item count.
            if (result.requester.fetchRequester.isBoth()) {
                if (tailId != null) {
                    result.focusedItem = (BaseMediaItem) result
                            .items
                            .stream()
                            .filter(new ThrowableMatcher(tailId, 1))
                            .findAny()
                            .orElse(null);
                }
                if (result.focusedItem == null) {
                    int size = result.items.size();
                    if (response.isAutoBackupEnabled()) {
                        --size;
                    }
                    if (response.isMediaBackupEnabled()) {
                        --size;
                    }
                    // Each flag that is true removes one from the count before dividing. For
                    // example, 32 items with both flags true gives 30, and floorDiv(30, 3) = 10,
                    // so the item at index 10 is focused.
                    result.focusedItem = result
                            .items
                            .get(Math.floorDiv(size,
                                    3));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n[");
        ArrayList<BaseMediaItem> array = result.items;
        if (array != null && !array.isEmpty()) {
            for (BaseMediaItem item : array) {
                sb.append("\n  ")
                        .append(item.toString());
            }
        }
        sb.append("\n]");
        // The summary is logged on every path, including an empty fetch, and then the result is
        // returned.
        Logger2.info(String.format(Locale.getDefault(),
                "FetchedItems{\nrequester=%s, \nfocusedItem=%s, \nmediaItems=(%d)%s\n}",
                result.requester,
                result.focusedItem,
                Integer.valueOf((array != null ? array.size() : 0)),
                sb));
        return result;
    }
}

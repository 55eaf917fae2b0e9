/*
 * Orders review highlights by handing each comparison to the Bazaarvoice SDK's ReviewHighlights.
 */
package unnamed;

import com.bazaarvoice.bvandroidsdk.ReviewHighlight;
import com.bazaarvoice.bvandroidsdk.ReviewHighlights;

import java.util.Comparator;

public final class ReviewHighlightComparator implements Comparator<ReviewHighlight> {

    @Override
    public final int compare(ReviewHighlight left, ReviewHighlight right) {
        return ReviewHighlights.a(left, right);
    }
}

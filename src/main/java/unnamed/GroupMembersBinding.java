/*
 * View binding for a screen with a toolbar, title, avatar, add, remove and info buttons, and five
 * sections, each a LinearLayout around a RecyclerView. It only stores the views passed to its
 * constructor, and getRoot returns the FrameLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;

public final class GroupMembersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout wearersSection;

    @NonNull
    public final RecyclerView wearersList;

    @NonNull
    public final EnhancedButton addButton;

    @NonNull
    public final EnhancedButton removeButton;

    /**
     * wearersCount and othersCount are TextViews separate from the section titles; the wearers
     * section has no title field of its own here.
     */
    @NonNull
    public final TextView wearersCount;

    @NonNull
    public final TextView othersCount;

    @NonNull
    public final EnhancedImageView infoButton;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout othersSection;

    @NonNull
    public final RecyclerView othersList;

    @NonNull
    public final TextView othersTitle;

    /**
     * The third section declares section, list, title, while the fourth and fifth declare title,
     * section, list; the constructor follows each of these orders.
     */
    @NonNull
    public final LinearLayout thirdSection;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView thirdTitle;

    @NonNull
    public final TextView fourthTitle;

    @NonNull
    public final LinearLayout fourthSection;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final TextView fifthTitle;

    @NonNull
    public final LinearLayout fifthSection;

    @NonNull
    public final RecyclerView fifthList;

    /**
     * Every argument is positional and many neighbours share a type, such as the two
     * EnhancedButtons or the TextView pairs, so a swapped pair compiles and binds the wrong view
     * without error.
     */
    public GroupMembersBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
            @NonNull LinearLayout wearersSection, @NonNull RecyclerView wearersList,
            @NonNull EnhancedButton addButton, @NonNull EnhancedButton removeButton,
            @NonNull TextView wearersCount, @NonNull TextView othersCount,
            @NonNull EnhancedImageView infoButton, @NonNull RelativeLayout toolbar,
            @NonNull ImageView avatar, @NonNull LinearLayout othersSection,
            @NonNull RecyclerView othersList, @NonNull TextView othersTitle,
            @NonNull LinearLayout thirdSection, @NonNull RecyclerView thirdList,
            @NonNull TextView thirdTitle, @NonNull TextView fourthTitle,
            @NonNull LinearLayout fourthSection, @NonNull RecyclerView fourthList,
            @NonNull TextView fifthTitle, @NonNull LinearLayout fifthSection,
            @NonNull RecyclerView fifthList) {
        // @NonNull is not checked at run time, so a null argument is stored unchanged.
        this.rootView = rootView;
        this.title = title;
        this.wearersSection = wearersSection;
        this.wearersList = wearersList;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.wearersCount = wearersCount;
        this.othersCount = othersCount;
        this.infoButton = infoButton;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.othersSection = othersSection;
        this.othersList = othersList;
        this.othersTitle = othersTitle;
        this.thirdSection = thirdSection;
        this.thirdList = thirdList;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fourthSection = fourthSection;
        this.fourthList = fourthList;
        this.fifthTitle = fifthTitle;
        this.fifthSection = fifthSection;
        this.fifthList = fifthList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as View, so callers needing FrameLayout methods use rootView directly.
        return rootView;
    }

}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks whether the parent enjoys the app; a yes expands the sheet to the store rating. Rating, or
 * declining, marks the app rated (APP_RATED) and closes the sheet.
 */
public class RatingSheetFragment extends BottomSheetDialogFragment {
    public FragmentRatingSheetBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRatingSheetBinding.inflate(inflater, container, false);
        binding.yesButton.setOnClickListener(new DispatchingClickListener2(this, 0));
        binding.noButton.setOnClickListener(new ActionClickListener3(this, 0));
        binding.rateButton.setOnClickListener(new ClickHandler7(this, 0));
        binding.laterButton.setOnClickListener(new ActionClickListener3(this, 0));
        return binding.getRoot();
    }
}

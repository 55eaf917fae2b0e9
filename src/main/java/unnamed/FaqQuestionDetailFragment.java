package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The FAQ answer's page that FaqQuestionDetailActivity puts in its container, with the question,
 * device type and position as arguments.
 */
public class FaqQuestionDetailFragment extends Fragment {
}

package unnamed;

public class RatingSheetFragment {
}

package unnamed;

/**
 * The FAQ question list's view, as FaqListQuestionsFragment declares it; nothing calls it through
 * this type.
 */
public interface FaqListContract {
}

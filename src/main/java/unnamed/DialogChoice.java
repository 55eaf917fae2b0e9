package unnamed;

/**
 * The choices DialogAdapter lists, one radio row each, in declaration order, named by toString.
 * No caller names a choice, so none is declared.
 */
public enum DialogChoice {
}

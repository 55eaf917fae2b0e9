package unnamed;

public interface ResultListenerHolder extends yl1 {
	/**
	 * Single-method callback. The flag reports whether the COPPA input counted as valid.
	 */
	public static interface ResultListener {
		public void onResult(boolean validCoppaInput);
	}
}

package unnamed;

/**
 * Communication audio routes, with NONE when no route is available.
 */
public enum AudioRoute
{
    /**
     * Speaker phone
     */
    SPEAKER_PHONE,

    /**
     * Wired headset
     */
    WIRED_HEADSET,

    /**
     * Ear piece
     */
    EARPIECE,

    /**
     * Bluetooth device
     */
    BLUETOOTH,

    /**
     * No communication audio route available
     */
    NONE;
}

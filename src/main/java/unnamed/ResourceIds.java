/*
 * Holds view ID constants as literal integers that other code can refer to by name. The fields are
 * static but not final, so any code can reassign them at run time.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Each value must match an ID in the app's resources; changing one here does not change the
     * resources.
     */
    public static int FlipFlopSelection = 2131361809;
    public static int MultipleSelection = 2131361827;
    public static int OVER_SLIDE = 2131361830;
    public static int PUSH_SLIDE = 2131361838;
    public static int ProgressSelection = 2131361841;
    public static int SingleSelection = 2131361853;
    public static int back = 2131362065;
    public static int btDlgGenericTertiary = 2131362124;
    public static int btDlgGenrericMsgOk = 2131362126;
    public static int btDlgGenrericMsgcancel = 2131362127;
    public static int closeDialog = 2131362310;
    public static int dialogContentFrame = 2131362458;
    public static int finding_anim = 2131362609;
    public static int genericMessage = 2131362665;
    public static int genericTitle = 2131362666;
    public static int headerBar = 2131362742;
    public static int interlocutorPicture = 2131363099;
    public static int logoView = 2131363343;
    public static int noConnectivity = 2131363543;
    public static int payloadContainer = 2131363626;
    public static int peerCall = 2131363635;
    public static int selector = 2131363942;
    public static int settings = 2131363956;
    public static int toolTipMsg = 2131364222;
    public static int warning_layer = 2131364463;
}

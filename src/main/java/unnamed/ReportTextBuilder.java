package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

/**
 * Body of the support e-mails: the app and device diagnostics block, labelled with the signed-in
 * account's phone number (empty without an account). The first argument is the caller's app
 * handle and is not read.
 */
public final class ReportTextBuilder {

    private ReportTextBuilder() {
    }

    public static String build(Object app, Context context) {
        AccountProfileEntity account = GizmoApp.session == null ? null : GizmoApp.session.accountProfile;
        PhoneNumber phone = account == null ? null : account.getPhoneNumber();
        return DiagnosticsReport.buildReport(phone == null ? "" : phone.getDigits()).toString();
    }
}

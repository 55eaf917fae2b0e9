package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date and time in the subject of a shared log report, for example "2024/01/31 10:15".
 */
public final class SubjectDateFormat {
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);

    private SubjectDateFormat() {
    }
}

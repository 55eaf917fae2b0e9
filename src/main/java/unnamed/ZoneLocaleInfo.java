/*
 * Extends da4 with two cached values filled by h() from the default Calendar and Locale. Each
 * getter calls the inherited i() before returning its field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Examines and caches some locale info like zone offset and locale tag
 */
public final class ZoneLocaleInfo extends da4 {

    public String localeTag;
    public long offsetMinutes;

    @Override
    public final boolean h() {
        Calendar calendar = Calendar.getInstance();
        // Sums the zone and daylight offsets in milliseconds and converts the total to minutes.
        // For example, 3,600,000 plus 3,600,000 gives 120, and zones west of UTC give negative
        // values.
        offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);

        localeTag = lang + "-" + country;
        return false;
    }

    public ZoneLocaleInfo(u84 measurementHost) {
        super(measurementHost);
    }

    public final long getOffsetMinutes() {
        i();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        i();
        return localeTag;
    }
}

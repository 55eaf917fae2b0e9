/*
 * Shifts a Date by an offset that is cached per default locale in a shared map. The offset is
 * found by parsing a fixed epoch timestamp in GMT, and an offset of 0 means the input date is
 * returned as it is.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class LocaleDateOffset {
    public static final HashMap<Locale, Long> offsetCache = new HashMap<>();

    // Looks for an English locale; the result is not kept
    static {
        Locale loc;
        if (!"en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Locale[] it = Locale.getAvailableLocales();
            int length = it.length;
            loc = Locale.getDefault();
            int i = 0;
            while (true) {
                if (i == length) {
                    break;
                } else if ("en".equalsIgnoreCase(it[i].getLanguage())) {
                    loc = it[i];
                    break;
                } else {
                    i++;
                }
            }
        } else {
            loc = Locale.getDefault();
        }
    }

    public static Date toUtcTime(Date date) throws ParseException {
        Date retval = date;
        Locale loc = Locale.getDefault();
        // With no default locale, the date is returned untouched.
        if (loc == null) {
            return retval;
        }
        HashMap<Locale, Long> hashMap = offsetCache;
        // Locking the shared cache makes the lookup and the insert a single step, so concurrent
        // callers compute an entry at most once per locale.
        synchronized (hashMap) {
            Long offset = hashMap.get(loc);
            if (offset == null) {
                // A ParseException here reaches the caller and leaves no cache entry, so the next
                // call tries again.
                Long epoch = Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmssz").parse("19700101000000GMT+00:00").getTime());
                if (epoch == null || epoch.longValue() == 0) {
                    offset = 0L;
                } else {
                    offset = epoch;
                }
                hashMap.put(loc, offset);
            }
            if (offset == null || offset.longValue() == 0) {
                return retval;
            }
            // Example: a date at 7200000 ms with a cached offset of 3600000 gives a new Date at
            // 3600000 ms.
            retval = new Date(date.getTime() - offset.longValue());
        }
        return retval;
    }
}

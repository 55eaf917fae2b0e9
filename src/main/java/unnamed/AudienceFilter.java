/*
 * Evaluates single audience-filter conditions against a value and answers true, false or null,
 * where null means the filter cannot decide. The static numeric and string evaluators first check
 * that the filter's fields are present and well formed. They then pick a comparison from the
 * filter's type code and return its result. negateBoolean can flip such a result afterwards while
 * keeping null intact. Subclasses supply the filter id and say whether they filter events or
 * properties.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.measurement.zzfl;
import com.google.android.gms.internal.measurement.zzfr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    
    public final int id;
    public final String name;
    public Boolean cachedBoolean;
    public Boolean cachedNegatedBoolean;
    public Long cachedLong;
    public Long cachedLongAlt;

    public AudienceFilter(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public abstract int getFilterId();

    public abstract boolean isEventFilter();

    public abstract boolean isPropertyFilter();

    /**
     * XOR flips the result only when negate is true. A null result stays null, so an undecided
     * filter never turns into a match or a non-match.
     */
    @VisibleForTesting
    public static Boolean negateBoolean(boolean negate, Boolean value) {
        if (value == null) {
            return null;
        }
        return Boolean.valueOf(value.booleanValue() ^ negate);
    }

    @VisibleForTesting
    public static Boolean evaluateNumericMatch(BigDecimal value, zzfl numberFilter, double epsilon) {
        BigDecimal minValue;
        BigDecimal maxValue;
        BigDecimal comparand;
        Preconditions2.checkNotNull(numberFilter);
        // A missing comparison type, or type 1, gives no answer.
        if (!numberFilter.zza() || numberFilter.zzm() == 1) {
            return null;
        }
        // Type 5 requires both zzf and zzh to be true. Every other type requires zzd.
        if (numberFilter.zzm() != 5 ? !numberFilter.zzd() : !numberFilter.zzf() || !numberFilter.zzh()) {
            return null;
        }
        int comparisonType = numberFilter.zzm();
        if (numberFilter.zzm() == 5) {
            // Both bound strings must pass the numeric check before parsing. The catch still turns
            // any parse failure into null.
            if (!NumberUtils.isNumeric(numberFilter.zzg()) || !NumberUtils.isNumeric(numberFilter.zzi())) {
                return null;
            }
            try {
                minValue = new BigDecimal(numberFilter.zzg());
                maxValue = new BigDecimal(numberFilter.zzi());
                comparand = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumberUtils.isNumeric(numberFilter.zze())) {
                return null;
            }
            try {
                comparand = new BigDecimal(numberFilter.zze());
                minValue = null;
                maxValue = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (comparisonType == 5 ? minValue == null : comparand == null) {
            return null;
        }
        // The switch is on the type minus one. Type 2 tests less than, 3 greater than, 4 equality
        // and 5 the inclusive range. Any other type returns null.
        switch (comparisonType - 1) {
            case 1:
                if (comparand == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(comparand) < 0);
            case 2:
                if (comparand == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(comparand) > 0);
            case 3:
                if (comparand == null) {
                    return null;
                }
                // A nonzero epsilon turns equality into an open window of plus or minus twice
                // epsilon. For example, comparand 10 with epsilon 0.5 accepts 9.5 and 10.9 but
                // rejects 9 and 11.
                if (epsilon != 0.0d) {
                    return Boolean.valueOf(value.compareTo(comparand.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) > 0 && value.compareTo(comparand.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) < 0);
                }
                return Boolean.valueOf(value.compareTo(comparand) == 0);
            case 4:
                if (minValue == null) {
                    return null;
                }
                // Both bounds are inclusive: with min 1 and max 3, both 1 and 3 match. Only
                // minValue is checked for null, because the type 5 branch sets both bounds
                // together.
                return Boolean.valueOf(value.compareTo(minValue) >= 0 && value.compareTo(maxValue) <= 0);
            default:
                return null;
        }
    }

    @VisibleForTesting
    public static Boolean evaluateStringMatch(String value, zzfr stringFilter, AnalyticsLogger3 logger) {
        String expected;
        List list;
        Preconditions2.checkNotNull(stringFilter);
        // A null input value, a missing match type or type 1 gives no answer.
        if (value == null || !stringFilter.zza() || stringFilter.zzj() == 1) {
            return null;
        }
        // Type 7 needs a non-empty expression list (zzg above zero). Every other type needs zzb.
        if (stringFilter.zzj() != 7) {
            if (!stringFilter.zzb()) {
                return null;
            }
        } else if (stringFilter.zzg() == 0) {
            return null;
        }
        int matchType = stringFilter.zzj();
        boolean caseSensitive = stringFilter.zze();
        // Regex (type 2) and list (type 7) keep the expected string unchanged. For other
        // case-insensitive types it is upper-cased with Locale.ENGLISH, so the comparison does not
        // depend on the device locale.
        if (caseSensitive || matchType == 2 || matchType == 7) {
            expected = stringFilter.zzc();
        } else {
            expected = stringFilter.zzc().toUpperCase(Locale.ENGLISH);
        }
        if (stringFilter.zzg() == 0) {
            list = null;
        } else {
            List<String> expressions = stringFilter.zzf();
            // List entries are upper-cased only for case-insensitive filters, to match the
            // upper-casing of value further down.
            if (!caseSensitive) {
                ArrayList upperCased = new ArrayList(expressions.size());
                for (String expression : expressions) {
                    upperCased.add(expression.toUpperCase(Locale.ENGLISH));
                }
                list = Collections.unmodifiableList(upperCased);
            } else {
                list = expressions;
            }
        }
        String pattern = matchType == 2 ? expected : null;
        if (matchType == 7) {
            if (list == null || list.isEmpty()) {
                return null;
            }
        } else if (expected == null) {
            return null;
        }
        // The regex path keeps the raw value, because its case handling comes from the pattern
        // flags instead.
        if (!caseSensitive && matchType != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }
        // Type 2 is a full regex match, 3 startsWith, 4 endsWith, 5 contains, 6 equals and 7 list
        // membership. For example, case-insensitive type 3 with expected "ab" and value "Abc"
        // compares "ABC" with "AB" and returns true.
        switch (matchType - 1) {
            case 1:
                if (pattern == null) {
                    return null;
                }
                try {
                    // 66 = CASE_INSENSITIVE | UNICODE_CASE
                    return Boolean.valueOf(Pattern.compile(pattern, caseSensitive ? 0 : 66).matcher(value).matches());
                } catch (PatternSyntaxException e) {
                    // An invalid pattern yields null. When a logger is given, the pattern is
                    // logged as a warning first.
                    if (logger == null) {
                        return null;
                    }
                    logger.warning.logValue(pattern, "Invalid regular expression in REGEXP audience filter. expression");
                    return null;
                }
            case 2:
                return Boolean.valueOf(value.startsWith(expected));
            case 3:
                return Boolean.valueOf(value.endsWith(expected));
            case 4:
                return Boolean.valueOf(value.contains(expected));
            case 5:
                return Boolean.valueOf(value.equals(expected));
            case 6:
                if (list == null) {
                    return null;
                }
                return Boolean.valueOf(list.contains(value));
            default:
                return null;
        }
    }
}

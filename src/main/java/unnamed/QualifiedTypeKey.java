/*
 * Serves as a value key that pairs a type with a qualifier annotation class. equals and hashCode
 * both use exactly these two fields, and of() builds the unqualified form with the nested
 * Qualifier2 marker.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

public final class QualifiedTypeKey<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public @interface Qualifier2 {
    }

    public QualifiedTypeKey(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @NonNull
    public static <T> QualifiedTypeKey<T> of(Class<T> type) {
        return new QualifiedTypeKey<>(Qualifier2.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of any other class is never equal.
        if (obj == null || QualifiedTypeKey.class != obj.getClass()) {
            return false;
        }
        QualifiedTypeKey qualifiedTypeKey = (QualifiedTypeKey) obj;
        if (this.type.equals(qualifiedTypeKey.type)) {
            return this.qualifier.equals(qualifiedTypeKey.qualifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        // An unqualified key prints only the type name, such as java.lang.String; a qualified key
        // puts "@" and the qualifier's name first.
        return this.qualifier == Qualifier2.class ? this.type.getName() : "@" + this.qualifier.getName() + " " + this.type.getName();
    }
}

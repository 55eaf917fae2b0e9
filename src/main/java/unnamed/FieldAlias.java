package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key alias annotation on a field.
 *
 * <p>
 * By default {@link #value()} is {@code "##default"}.</p>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {

    /**
     * Alias of the annotated field.
     */
    String value() default "##default";

}

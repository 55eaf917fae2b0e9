/*
 * Declares a field annotation kept at run time that holds one string, which is "##default"
 * whenever the annotation is written without a value.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldName {
    String value() default "##default";
}

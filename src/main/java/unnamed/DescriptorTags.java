/*
 * A runtime-retained annotation for types that lists descriptor tags and an optional object type
 * indication, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DescriptorTags {
    // Reads as -1 when the annotation leaves this value out.
    int objectTypeIndication() default -1;

    int[] tags();
}

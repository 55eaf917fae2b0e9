/*
 * Qualifier annotation for parameters, methods and fields that tells apart injected dependencies
 * of the same type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@Qualifier
public @interface DependencyQualifier {
}

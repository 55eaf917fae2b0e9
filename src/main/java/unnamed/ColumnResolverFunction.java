/*
 * Function object that passes a column list, together with the stored mapping list and index, to
 * AmbiguousColumnResolver.a and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.List;

public final class ColumnResolverFunction
  implements Function1
{
  public final int index;
  public final ArrayList mappings;
  
  public ColumnResolverFunction(int index, ArrayList mappings)
  {
    this.mappings = mappings;
    this.index = index;
  }
  
  public final Object invoke(Object argument)
  {
    int index = this.index;
    ArrayList mappings = this.mappings;
    // The argument must be a List, or the cast throws.
    List columns = (List)argument;
    return AmbiguousColumnResolver.a(mappings, index, columns);
  }
}

/*
 * Supplies a header map. It also shares one DEFAULT HeaderSet, built from
 * HeaderSet.Builder.DEFAULT_HEADERS when the interface is initialized.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HeadersProvider {

  Map<String, String> getHeaders();

  HeaderSet DEFAULT = createDefault();

  static HeaderSet createDefault() {
    Map<String, List<HeaderFactory>> defaults = HeaderSet.Builder.DEFAULT_HEADERS;
    return new HeaderSet(defaults);
  }
}

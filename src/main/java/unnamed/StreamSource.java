/*
 * Extends EncodableElement and OutputProvider with one method that returns an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource
	extends EncodableElement, OutputProvider
{
	public abstract InputStream openStream();
}

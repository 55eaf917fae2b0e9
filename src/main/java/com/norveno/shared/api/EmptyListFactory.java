package com.norveno.shared.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Writes null or empty Lists as null, and reads a value that cannot be read as a List as an empty List
 *   instead of failing.
 * */

public class EmptyListFactory implements TypeAdapterFactory {
	public final boolean useDirectAdapter;

	@Deprecated	private EmptyListFactory() {	useDirectAdapter = true;	}

	public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {

		// Returning null tells Gson this factory does not handle the type, so the next factory is
		// asked.
		if (!List.class.isAssignableFrom(typeToken.getRawType()))	return null; /* Only List types are handled */

		// getDelegateAdapter skips this factory and returns the adapter Gson would otherwise have
		// picked for the type.
		final TypeAdapter<T>		requestedAdapter = !useDirectAdapter ? gson.getDelegateAdapter(this, typeToken)
																	     :	gson.getAdapter(typeToken);

		return new TypeAdapter<T>() {	// Create this class, whose method will be called when serialization/deserialization is requested for the supplied token
			@Override public final void	write(final JsonWriter out, final T value) throws IOException {
				final	List<?>	list = (List<?>)value;
				// An empty list is written the same as null, so it reads back as null rather than
				// as an empty list.
				if (list == null || list.isEmpty()) {
					requestedAdapter.write(out, null);
				} else {
					requestedAdapter.write(out, value);
				}
			}

			@Override public final T	read(final JsonReader in) throws IOException {
				// Only IllegalStateException is caught; any other exception from the delegate
				// reaches the caller.
				try {
					return requestedAdapter.read(in);
				} catch (final IllegalStateException e) {
					// the value is not a list: skip it
					in.skipValue();
					return (T)(new ArrayList<>());	// create non-null entry
				}
			}
		};
	}
}

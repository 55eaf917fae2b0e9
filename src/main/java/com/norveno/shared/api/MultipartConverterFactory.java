package com.norveno.shared.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unnamed.Logger2;
import unnamed.MediaTypeRegistry;
import unnamed.MultipartMessage;

public class MultipartConverterFactory extends Converter.Factory {
	private MultipartConverterFactory() {	super();	}

	public static  MultipartConverterFactory create() {	return new MultipartConverterFactory();	}

	@Nullable @Override public Converter<ResponseBody, ?>	responseBodyConverter(@NonNull final Type type, @NonNull final Annotation[] annotations, @NonNull final Retrofit retrofit) {
		if (!(type instanceof Class))	return null;
		final	Class<?>	typeClazz = (Class<?>)type;
		// Returning null lets Retrofit ask its next converter factory, so only RetrieveMessage
		// bodies are converted here.
		if (!isTypeOf(typeClazz, MultipartMessage.class))	return null;
		if (typeClazz != GPALS_ApiMultipartResponseBody.RetrieveMessage.class)	return null;
		return new MultipartResponseConverter<GPALS_ApiMultipartResponseBody.RetrieveMessage>(typeClazz);
	}


	/** Whether typeXPCApiRequest is typeToGet, a subtype of it, of one of its interfaces or of one of its superclasses */
	private		boolean		isTypeOf(final Class<?> typeToGet, final Class<?> typeXPCApiRequest) {
		if (typeToGet.equals(typeXPCApiRequest))	return	true;	/* Check current class */
		if (typeToGet.isAssignableFrom(typeXPCApiRequest))	return true;	/* Check subtypes */
		// getInterfaces lists only direct interfaces; those of superclasses are reached by the
		// recursion below.
		for (Class<?> superInterface : typeToGet.getInterfaces()) {	/* Check interfaces */
			if (superInterface.isAssignableFrom(typeXPCApiRequest)) {
				return true;
			}
		}
		if (typeToGet.getSuperclass() != null && !typeToGet.getSuperclass().equals(Object.class))	/* Check superclass */
			return	isTypeOf(typeToGet.getSuperclass(), typeXPCApiRequest);
		else
			return	false;
	}

	public static final class MultipartResponseConverter<MPR> implements Converter<ResponseBody, MPR> {
		public final Class<?>		type;
		public MultipartResponseConverter(final Class<?> type) {
			super();
			this.type = type;
			Logger2.log("create instance.");
		}

		@Nullable @Override public final MPR		convert(@NonNull final ResponseBody body) throws IOException {

			final	MediaTypeRegistry		registry = new MediaTypeRegistry();
			final	ByteString				bodyBytes = body.byteString();
			final	Charset					byteCharset = StandardCharsets.ISO_8859_1;
			final	String					bodyText = bodyBytes.string(byteCharset);
			// The boundary is the value of the "boundary" parameter, without quotes or following
			// parameters: "multipart/mixed; boundary=abc" gives "abc".
			final	String					boundary = body.contentType() != null ? body.contentType().parameter("boundary")
																				  : null;	/* Parse Content-Type for the MIME boundary */
			if (bodyText.startsWith("--" + boundary)) {
				// Drops the opening "--", the boundary and its CRLF: for boundary "abc", the first
				// 7 characters.
				String					strBody = bodyText.substring(boundary.length() + 2 /*"--"*/ + 2 /*"\r\n"*/);
				// Each piece after the last part starts with "--", coming from the closing
				// "--abc--" delimiter.
				String[]				partitions = strBody.split("\r\n--" + boundary);

				/* Each part holds its headers, a blank line and its content; a part starting with "--" ends the body */
				for (String partition : partitions) {
					if (partition.startsWith("--")) {
						break;
					}   // closing delimiter
					// Index 0 holds the part headers; index 1 starts after the first blank line.
					String[]				subpartitions = partition.split("\r\n\r\n", 2);
					// The header name is matched in any case. The capture takes letters, digits, dots,
					// pluses and hyphens on each side of the slash, so parameters such as charset are
					// left out.
					Matcher					matcher = Pattern.compile("Content-Type: ([A-Za-z0-9.+-]+/[A-Za-z0-9.+-]+)", Pattern.CASE_INSENSITIVE).matcher(subpartitions[0]);
					String					contentType = matcher.find() ? matcher.group(1) : null;
					/* Parse Content-Type and Body (if any) */
					if(null == contentType )	contentType = "";
					MediaType				mediaType = MediaType.parse(contentType);
					if( mediaType != null && mediaType.toString().contentEquals("application/json") ) {
						/* JSON */
						String					jsonPayload = subpartitions[1];
						final	MediaTypeRegistry.Entry			entry		= new MediaTypeRegistry.Entry();
						entry.mediaType = mediaType;	entry.payload = jsonPayload;
						registry.entries.add(entry);
					} else {
						/* Binary */
						byte[]					binaryPayload = subpartitions[1].getBytes(StandardCharsets.ISO_8859_1);
						final	MediaTypeRegistry.Entry			entry		= new MediaTypeRegistry.Entry();
						entry.mediaType = mediaType;	entry.payload = binaryPayload;
						registry.entries.add(entry);
					}
				}
			}
			try {
				// instantiateFrom is static, so it is invoked with a null receiver; any reflection
				// failure is logged and gives a null body.
				return (MPR) type.getMethod("instantiateFrom", MediaTypeRegistry.class).invoke(null, registry);
			} catch (final IllegalAccessException | InvocationTargetException | NoSuchMethodException _e) {
				Logger2.i(_e, "MultipartResponseConverter<MPR>: 'instantiateFrom' not found!");
				return null; }
		}
	}
}

/*
 * Converts multipart HTTP response bodies into typed response objects for Retrofit.
 * responseBodyConverter hands out a MultipartResponseConverter only for the RetrieveMessage type
 * and returns null otherwise, so Retrofit moves on to its other factories. The converter finds the
 * boundary in the response's content type and splits the body at it. It collects each part into a
 * MultipartContent, then builds the result by reflectively calling a static
 * instantiateFrom(MultipartContent) on the target class.
 */
package com.cybemex.gizmoguard.api;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiMultipartResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unnamed.Logger;
import unnamed.MultipartContent;
import unnamed.MultipartResponse;

public class MultipartConverterFactory extends Converter.Factory {
	public static MultipartConverterFactory create() { return new MultipartConverterFactory(); }

	@SuppressWarnings("SimplifiableIfStatement")
	public final boolean isTypeOf(Class<?> clazz, Class<?> other) {
		if (clazz.equals(other)) {
			return true;
		}
		if (clazz.isAssignableFrom(other)) {
			return true;
		}
		for (Class<?> inter : clazz.getInterfaces()) {
			if (inter.isAssignableFrom(other)) {
				return true;
			}
		}
		if (clazz.getSuperclass() == null || clazz.getSuperclass().equals(Object.class)) {
			return false;
		}
		return isTypeOf(clazz.getSuperclass(), other);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(
			Type type, Annotation[] annotations, Retrofit retrofit) {
		// The cast requires a plain Class; a parameterized type would throw ClassCastException
		// here.
		Class<?> typeCls = (Class<?>) type;
		if (isTypeOf(typeCls, MultipartResponse.class)) {
			Logger.verbose(">>> Converter", "the good type: " + type.toString());
			// Among the types that pass isTypeOf, only RetrieveMessage gets a converter; any other
			// falls through to null.
			if (type == GPALS_ApiMultipartResponseBody.RetrieveMessage.class) {
				return new MultipartConverterFactory.MultipartResponseConverter<>(typeCls);
			}
		}
		Logger.verbose(">>> Converter", "not the good type: " + type.toString());
		return null;
	}
	public static class MultipartResponseConverter<MPR> implements Converter<ResponseBody, MPR> {
		public final Class<?> targetClass;
		public MultipartResponseConverter(Class<?> targetClass) {
			this.targetClass = targetClass;
			Logger.debug("MultipartResponseConver", "create instance.");
		}
		@Override
		public MPR convert(@NonNull ResponseBody body) throws IOException {
			MultipartContent response = new MultipartContent();
			parseParts(body, response);
			MPR responseType = null;
			try {
				// The target class must declare a public static instantiateFrom(MultipartContent),
				// since it is looked up with getMethod and invoked with a null receiver. On a
				// reflective failure, including an exception thrown inside instantiateFrom, the
				// error is logged and null is returned.
				Method instantiateFromMethod =
						targetClass.getMethod("instantiateFrom", MultipartContent.class);
				Object object = instantiateFromMethod.invoke(null, response);
				@SuppressWarnings("unchecked")
				MPR typedObject = (MPR) object;
				responseType = typedObject;
			} catch (IllegalAccessException | InvocationTargetException |
					NoSuchMethodException e) {
				Logger.error("MultipartResponseConverter<MPR>", "'instantiateFrom'" +
						" not found!", e);
			}
			return responseType;
		}
		public void parseParts(ResponseBody body, MultipartContent container) throws IOException {
			// ISO-8859-1 maps every byte to one char, so binary parts can be restored byte for
			// byte by the getBytes call below.
			String responseBody =
					body.byteString().string(StandardCharsets.ISO_8859_1);
			String boundary = null; // null when the body has no content type
			if (body.contentType() != null) {
				String bodyContentType = body.contentType().toString();
				int boundaryPos = bodyContentType.indexOf("boundary=");
				// Keeps the value after "boundary=", without quotes or following parameters. For
				// example, "multipart/mixed; boundary=abc" gives "abc".
				boundary = bodyContentType.substring(boundaryPos + 9);
				// A quoted value such as boundary="a b"; charset=x yields a b, while an unquoted
				// one is cut at the next semicolon.
				if (boundary.startsWith("\"") && boundary.indexOf('"', 1) > 0) {
					boundary = boundary.substring(1, boundary.indexOf('"', 1));
				} else if (boundary.indexOf(';') >= 0) {
					boundary = boundary.substring(0, boundary.indexOf(';')).trim();
				}
			}
			// A body that does not open with the delimiter adds no parts.
			if (responseBody.startsWith("--" + boundary)) {
				// Skips the leading "--", the boundary and its CRLF, then splits at each CRLF plus
				// delimiter. With boundary abc,
				// "--abc\r\nH1\r\n\r\nB1\r\n--abc\r\nH2\r\n\r\nB2\r\n--abc--" gives
				// "H1\r\n\r\nB1", "\r\nH2\r\n\r\nB2" and "--", and the last of these ends the
				// loop.
				String[] parts = responseBody.substring(
						2 + boundary.length() + 2
				).split("\r\n--" + boundary);
				for(String part: parts) {
					// end.
					if (part.startsWith("--")) {
						break;
					}
					// A limit of 2 splits only at the first blank line, so the headers sit in
					// index 0 and a body containing blank lines stays whole.
					String[] bodyParts = part.split("\r\n\r\n", 2);
					// Only letters and digits are captured on each side of the slash, so
					// parameters such as charset are dropped.
					Pattern p = Pattern.compile("Content-Type: ([A-Za-z0-9]+/[A-Za-z0-9]+)",
							Pattern.CASE_INSENSITIVE);
					Matcher m = p.matcher(bodyParts[0]);
					String contentTypeString = "";
					if (m.find()) {
						contentTypeString = m.group(1);
					}
					if (contentTypeString == null) {
						contentTypeString = "";
					}
					// A part without a matched Content-Type header gives an empty string, which
					// MediaType.parse turns into null.
					MediaType contentType = MediaType.parse(contentTypeString);
					// JSON parts are stored as text; all others are stored as their raw bytes.
					if (contentType != null && contentType.toString().contentEquals(
							"application/json")) {
						container.addPart(contentType, bodyParts[1]);
					} else {
						container.addPart(contentType,
								bodyParts[1].getBytes(StandardCharsets.ISO_8859_1));
					}
				}
			}
		}
	}
}

/*
 * Models a multipart API reply. The first JSON part supplies the status code and message. The
 * other parts are kept in a registry that can be searched by media type.
 */
package com.norveno.shared.api.GPALS;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody;
import unnamed.MediaTypeRegistry;
import unnamed.MultipartMessage;

@Getter
public abstract class GPALS_ApiMultipartResponseBody implements GPALS_ApiResponseBody {
	@SerializedName("code")		int						_status;
	@SerializedName("message")	String					_message;
	transient MediaTypeRegistry _multipartContent;

	/**
	 * Returns the payload of the first entry whose media type text matches contentType, ignoring
	 * case. It returns null when there is no registry or no entry matches, and entries with a null
	 * media type are skipped.
	 */
	public Object getFirstContentByMimeType(String contentType) {
		if (null != _multipartContent) {
			for (MediaTypeRegistry.Entry entry : _multipartContent.entries) {
				if (entry.mediaType != null && entry.mediaType.toString().equalsIgnoreCase(contentType)) {
					return entry.payload;
				}
			}
		}
		return null;
	}


	@ToString
	public static class RetrieveMessage
			extends GPALS_ApiMultipartResponseBody		implements Serializable, MultipartMessage<GPALS_ApiMultipartResponseBody.RetrieveMessage>
	{
		public static GPALS_ApiMultipartResponseBody.RetrieveMessage    instantiateFrom(MediaTypeRegistry mediaTypeRegistry) {
			MediaTypeRegistry							_databaseContents = new MediaTypeRegistry();
			RetrieveMessage								msg = null;
			for( MediaTypeRegistry.Entry entry : mediaTypeRegistry.entries ){
				// Only the first part typed exactly "application/json" (case-sensitive) is parsed.
				// Later JSON parts, and parts with a null media type, are copied into the registry
				// instead.
				if( msg == null && entry.mediaType != null && entry.mediaType.toString().equals( "application/json" ) ) {
					msg = new Gson().fromJson((String) entry.payload, RetrieveMessage.class);
				} else {
					MediaTypeRegistry.Entry		e = new MediaTypeRegistry.Entry();	/* Copy the entry, keeping the payload reference */
					if( entry != null ) {
						e.mediaType = entry.mediaType;
						e.payload = entry.payload;
					}
					_databaseContents.entries.add(e);
				}
			}
			if (msg != null) {
				// Gson skips transient fields, so _multipartContent is never filled from the JSON
				// and is set here.
				msg._multipartContent = _databaseContents;
				return msg;
			} else {
				// Without any JSON part the status stays 0 and the message null, and the whole
				// incoming registry is kept.
				return new RetrieveMessage(mediaTypeRegistry);
			}
		}
		private							RetrieveMessage(final MediaTypeRegistry multipartContent) {this._multipartContent = multipartContent;}
	}
}

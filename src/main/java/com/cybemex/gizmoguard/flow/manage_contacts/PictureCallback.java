/*
 * Takes the result of a bitmap load for a ContactOverviewFragment and keeps its profile picture
 * and avatar in step: a loaded bitmap is stored and shown, while a failed load unsets the picture
 * and passes null to the avatar.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.graphics.Bitmap;

import unnamed.BitmapCallback;

/**
 * Callback for receiving a bitmap.
 */
public final class PictureCallback implements BitmapCallback
{
	public final ContactOverviewFragment host;

	
	public PictureCallback(ContactOverviewFragment host)
	{
		this.host = host;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
		host.profile.setPicture(bitmap);
		ContactOverviewFragment.setAvatarBitmap(host, bitmap);
	}
	
	@Override
	public void onLoadFailed()
	{
		host.profile.unsetPicture();
		ContactOverviewFragment.setAvatarBitmap(host, null);
	}
}

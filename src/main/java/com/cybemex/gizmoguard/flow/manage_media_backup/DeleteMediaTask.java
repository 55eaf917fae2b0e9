/*
 * Timed command that deletes media on the backup service: processCommand passes the wearer id and
 * media id list from its public fields to MediaBackupLib and wraps the response in a
 * DeleteMediaResult. The caller sets both fields before calling the task.
 */
package com.cybemex.gizmoguard.flow.manage_media_backup;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.MediaBackupLib;

import java.util.ArrayList;

import unnamed.MediaDeleteResponse;
import unnamed.TimedCallable;

public final class DeleteMediaTask extends TimedCallable {

	public String wearerId;
	public ArrayList mediaIds;

	public static final class DeleteMediaResult {
		public GPALSResponse<MediaDeleteResponse> response;
	}

	@Override
	public final Object processCommand() {
		DeleteMediaTask.DeleteMediaResult result = new DeleteMediaTask.DeleteMediaResult();
		result.response = MediaBackupLib.mediaBackup_deleteMedias(this.wearerId, this.mediaIds);
		return result;
	}
}

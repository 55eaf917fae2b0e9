/*
 * Serves as one click handler for five unrelated screens, choosing its behaviour by the type code
 * and casting target and extra to the types that code expects. Code 0 runs an optional operation
 * and closes a dialog, and 1 handles a message box's tertiary button. Code 2 drives the message
 * composer's send button, and 3 saves previewed media bytes into a DCIM/Gizmo folder. Any other
 * code fills an alert bubble and places it inside a tracker schedule. Objects of the wrong types
 * for a code fail with ClassCastException only at click time.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorFilter;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.flow.main.tracker.TrackerSchedule;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final  class SwitchClickListener  implements View.OnClickListener{
	public final Object target;
	public final Object extra;
	/**
	 * Picks the branch in onClick: codes 0 to 3 are handled explicitly, and every other value
	 * takes the tracker bubble path.
	 */
	public final int type;

	public SwitchClickListener (final int type, final Object target, final Object extra) {
		this.type = type;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.type) {
			case 0:
				final BaseOperation baseOperation = (BaseOperation)this.target;
				final InteractBoxDialog dialog = (InteractBoxDialog)this.extra;
				// The operation may be null, but the dialog is dismissed either way.
				if (baseOperation != null) {
					baseOperation.execute();
				}
				dialog.dismiss();
				return;
			case 1:
				final GenericMessageBox genericMessageBox = (GenericMessageBox)this.target;
				// extra must be a Button; its label text is what gets logged as the user action.
				final TextView textView = (Button)this.extra;
				// Nothing happens unless the box has a tertiary button. The dialog closes before
				// the optional tertiary action runs.
				if (genericMessageBox.hasButton(GenericMessageBox.ButtonType.Tertiary)) {
					genericMessageBox.dialog.dismiss();
					genericMessageBox.logUserAction(textView.getText().toString());
					if (genericMessageBox.tertiaryAction != null) {
						genericMessageBox.tertiaryAction.onAction();
					}
				}
				return;
			case 2:
				final MessageFragment messageFragment = (MessageFragment)this.target;
				final Context context = (Context)this.extra;
				// In SEND mode a click sends only when charCount is positive, so an empty draft
				// does nothing.
				if (messageFragment.sendMode == MessageFragment.SendMode.SEND) {
					if (messageFragment.charCount > 0) {
						// Captures the typed text into draftText before sendMessage runs.
						messageFragment.draftText = messageFragment.viewBinding.etMessageToSend.getText().toString();
						messageFragment.viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
						messageFragment.sendMode = MessageFragment.SendMode.SEND;
						messageFragment.sendMessage();
					}
				}
				else if (!DeviceData.deviceBelongsToRegular(messageFragment.device)) {
					// Outside SEND mode, if deviceBelongsToRegular is false the icon and mode
					// switch back to send instead of opening the bottom sheet.
					messageFragment.viewBinding.ivMessageLineSound.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send_icon));
					messageFragment.sendMode = MessageFragment.SendMode.SEND;
				}
				else {
					// For the remaining devices the keyboard is hidden, the record labels reset to
					// "00:00" and the default end label, and the bottom sheet expands.
					KeyboardUtils.hideKeyboard(messageFragment.getActivity());
					messageFragment.viewBinding.tvMessageRecordStart.setText("00:00");
					messageFragment.viewBinding.tvMessageRecordEnd.setText(RecordLabels.defaultEndLabel());
					// An open emoji sheet makes the code call resetInputBar before the bottom
					// sheet is expanded.
					if (messageFragment.viewBinding.bottomSheetEmoji.getVisibility() == View.VISIBLE) {
						messageFragment.resetInputBar();
					}
					messageFragment.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
					// Static, so this flag is shared by every MessageFragment instance.
					MessageFragment.sheetHidden = true;
				}
				return;
			case 3:
				final PreviewActivity previewActivity = (PreviewActivity)this.target;
				final Dialog dialog2 = (Dialog)this.extra;
				File file;
				// Videos and pictures differ only in name prefix and extension. The stamp is
				// yyyyMMdd_HHmmss, so a save at 14:05:09 ends in "_140509.mp4" for a video or
				// "_140509.jpg" for a picture.
				if (previewActivity.isVideo) {
					final StringBuilder sb = new StringBuilder();
					sb.append(Environment.getExternalStorageDirectory());
					MultiHelper2.appendAll(sb, File.separator, "DCIM", File.separator, "Gizmo");
					sb.append(File.separator);
					sb.append("GIZMOVIDEO_");
					// The name has one-second resolution, so two saves within the same second get
					// the same path, and FileOutputStream replaces the earlier file.
					sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
					sb.append(".mp4");
					file = new File(sb.toString());
					// Creates the Gizmo folder under external storage if it is absent. The result
					// is not checked, so a failure only shows up as an IOException when the stream
					// opens.
					file.getParentFile().mkdirs();
					try {
						final FileOutputStream fileOutputStream = new FileOutputStream(file);
						fileOutputStream.write(previewActivity.mediaBytes);
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					catch (IOException e) {
						// On a write failure the dialog closes and the method returns without
						// scanning the file or showing the saved toast.
						Logger2.logError(e, "Caught:");
						dialog2.dismiss();
						return;
					}
					// Asks the media scanner to index the new file so that media queries can find
					// it. No completion callback is passed.
					MediaScannerConnection.scanFile(previewActivity, new String[] { file.getAbsolutePath() }, new String[] { "gizmo" }, (MediaScannerConnection.OnScanCompletedListener)null);
				}
				else {
					final StringBuilder sb2 = new StringBuilder();
					sb2.append(Environment.getExternalStorageDirectory());
					MultiHelper2.appendAll(sb2, File.separator, "DCIM", File.separator, "Gizmo");
					sb2.append(File.separator);
					sb2.append("GIZMOPICTURE_");
					sb2.append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
					sb2.append(".jpg");
					file = new File(sb2.toString());
					file.getParentFile().mkdirs();
					try {
						final FileOutputStream fileOutputStream2 = new FileOutputStream(file);
						fileOutputStream2.write(previewActivity.mediaBytes);
						fileOutputStream2.flush();
						fileOutputStream2.close();
					}
					catch (IOException e) {
						Logger2.logError(e, "Caught:");
						dialog2.dismiss();
						return;
					}
					MediaScannerConnection.scanFile(previewActivity, new String[] { file.getAbsolutePath() }, new String[] { "gizmo" }, (MediaScannerConnection.OnScanCompletedListener)null);
				}
				// The saved toast is shown only after a successful write.
				Toast.makeText((Context)previewActivity, previewActivity.getString(R.string.attachment_saved), Toast.LENGTH_SHORT).show();
				dialog2.dismiss();
				return;
			default:
				final TrackerSchedule trackerSchedule = (TrackerSchedule)this.target;
				final TimeRangeLocateEntity timeRange = (TimeRangeLocateEntity)this.extra;
				// Touch coordinates stored on the schedule decide where the bubble is placed
				// below.
				final float touchX = trackerSchedule.touchX;
				final float touchY = trackerSchedule.touchY;
				// One pendingView is inflated once and reused, so an attached copy is detached
				// before it is filled and added again.
				if (trackerSchedule.pendingView != null && trackerSchedule.pendingView.getParent() != null) {
					trackerSchedule.removeView(trackerSchedule.pendingView);
				}
				// The bubble spans five day widths, e.g. a dayWidth of 40 gives a 200 px bubble.
				final int bubbleWidth = (int)(trackerSchedule.dayWidth * 5.0f);
				if (trackerSchedule.pendingView == null) {
					trackerSchedule.pendingView = (ViewGroup)LayoutInflater.from(trackerSchedule.getContext()).inflate(R.layout.alert_bubble_layout, trackerSchedule, false);
				}
				int colorRes;
				// Colour follows the step in minutes: below 15 is red, 15 to 30 is yellow and
				// above 30 is green, so a step of 20 gives yellowAlert.
				if (timeRange.getStep() < 15) {
					colorRes = R.color.redAlert;
				}
				else if (timeRange.getStep() >= 15 && timeRange.getStep() <= 30) {
					colorRes = R.color.yellowAlert;
				}
				else if (timeRange.getStep() > 30) {
					colorRes = R.color.batteryGreen;
				}
				else {
					colorRes = 0;
				}
				final TextView titleView = (TextView)trackerSchedule.pendingView.findViewById(R.id.alert_bubble_title_tv);
				titleView.setTextColor(ContextCompat.getColor(trackerSchedule.getContext(), colorRes));
				// Steps above 60 are shown in whole hours by integer division, e.g. 90 becomes
				// "1-Hour Tracking". A step of exactly 60 stays "60-Minutes Tracking".
				if (timeRange.getStep() > 60) {
					titleView.setText((CharSequence)String.format(Locale.getDefault(), "%d-Hour Tracking", timeRange.getStep() / 60));
				}
				else {
					titleView.setText((CharSequence)String.format(Locale.getDefault(), "%d-Minutes Tracking", timeRange.getStep()));
				}
				// Start and end are parsed as 24-hour HH:mm and reformatted as 12-hour h:mm a in
				// the US locale.
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
				final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.US);
				Date startDate = null;
				Date endDate = null;
				try {
					startDate = simpleDateFormat.parse(timeRange.getStartTime());
					endDate = simpleDateFormat.parse(timeRange.getEndTime());
				}
				catch (ParseException e) {
					Logger2.logError(e, "Caught:");
				}
				String startText = simpleDateFormat2.format(startDate);
				// Whole hours drop their minutes, e.g. 14:00 becomes "2:00 PM" and then "2 PM",
				// while 14:30 stays "2:30 PM".
				if (startText.contains(":00")) {
					startText = startText.replace(":00", "");
				}
				String endText = simpleDateFormat2.format(endDate);
				if (endText.contains(":00")) {
					endText = endText.replace(":00", "");
				}
				final TextView timeView = (TextView)trackerSchedule.pendingView.findViewById(R.id.alert_bubble_time_tv);
				timeView.setTextColor(ContextCompat.getColor(trackerSchedule.getContext(), colorRes));
				timeView.setText((CharSequence)(startText + "-" + endText));
				final ImageView imageView = (ImageView)trackerSchedule.pendingView.findViewById(R.id.AlertEditIv);
				// Clears any earlier filter, then tints the edit icon with the same colour as the
				// texts.
				imageView.setColorFilter((ColorFilter)null);
				imageView.setColorFilter(ContextCompat.getColor(trackerSchedule.getContext(), colorRes));
				// repeatingDays needs at least seven entries, one for each child of dow_layout.
				// "0" greys a day out at 60% alpha, and any other value shows it dark at full
				// alpha.
				final String[] repeatingDays = TrackerSchedule.parseRepeatingDays(timeRange.getRepeatingDaysAsString());
				// Tags the bubble with the tracking id of the range it displays.
				trackerSchedule.pendingView.setTag(timeRange.getTrackingId());
				for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
					final TextView dayView = (TextView)((LinearLayout)trackerSchedule.pendingView.findViewById(R.id.dow_layout)).getChildAt(dayIndex);
					if (repeatingDays[dayIndex].equals("0")) {
						dayView.setTextColor(ContextCompat.getColor(trackerSchedule.getContext(), ColorResources.gizmoGrey));
						dayView.setAlpha(0.6f);
					}
					else {
						dayView.setTextColor(ContextCompat.getColor(trackerSchedule.getContext(), ColorResources.gizmoDarkGrey));
						dayView.setAlpha(1.0f);
					}
				}
				final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bubbleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				int left;
				// A bubble centred on the touch that would start before zero is pinned to zero,
				// e.g. touchX 50 with width 200 gives -50 and then 0.
				if ((left = (int)touchX - bubbleWidth / 2) < 0) {
					left += left * -1;
				}
				// keep the bubble inside the schedule's right edge
				int clampedLeft = left;
				// The shift is the size of the overflow, e.g. a measured width of 1000, left 900
				// and bubble 200 give 800. A bubble wider than the schedule ends up with a
				// negative margin.
				if (left + bubbleWidth > trackerSchedule.getMeasuredWidth()) {
					clampedLeft = left + (trackerSchedule.getMeasuredWidth() - (left + bubbleWidth));
				}
				// touchY becomes the top margin, so the bubble's top edge sits at the touch point.
				layoutParams.setMargins(clampedLeft, (int)touchY, 0, 0);
				trackerSchedule.addView(trackerSchedule.pendingView, (ViewGroup.LayoutParams)layoutParams);
				return;
		}
	}
}

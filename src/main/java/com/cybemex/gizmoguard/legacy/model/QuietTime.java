/*
 * Stores one quiet-time window for a set of weekdays: start and end time values, an activation
 * flag and a position index, all read and replaced through plain getters and setters.
 */
package com.cybemex.gizmoguard.legacy.model;

public class QuietTime {
  private long mStartTime;
  private long mEndTime;
  private boolean mIsActivated;
  private int[] mDaysOfWeek;
  private int mIndex;
  
  public QuietTime(int index, int[] daysOfWeek, long startTime, long endTime, boolean status) {
    this.mIndex = index;
    // The array reference is stored as given, so later changes the caller makes to that array show
    // through getDaysOfWeek.
    this.mDaysOfWeek = daysOfWeek;
    this.mStartTime = startTime;
    this.mEndTime = endTime;
    this.mIsActivated = status;
  }

  public int[] getDaysOfWeek() {
    return this.mDaysOfWeek;
  }

  public long getEndTime() {
    return this.mEndTime;
  }

  public int getIndex() {
    return this.mIndex;
  }

  public boolean getIsActivated() {
    return this.mIsActivated;
  }

  /**
   * The long field is boxed to Long on return, so the result is never null.
   */
  public Long getStartTime() {
    return this.mStartTime;
  }

  public void setDaysOfWeek(int[] days) {
    this.mDaysOfWeek = days;
  }

  public void setEndTime(long endTime) {
    this.mEndTime = endTime;
  }

  public void setIndex(int index) {
    this.mIndex = index;
  }

  public void setIsActivated(boolean status) {
    this.mIsActivated = status;
  }

  public void setStartTime(long startTime) {
    this.mStartTime = startTime;
  }
}

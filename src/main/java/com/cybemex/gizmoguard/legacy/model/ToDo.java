/*
 * Represents a to-do entry with a description, a due Date, a weekday array, a repeat mode and an
 * alarm flag, ordered by date through compareTo. getRepeatsValue and setRepeatModeFromInt convert
 * the repeat mode to and from the ints 0 to 3.
 */
package com.cybemex.gizmoguard.legacy.model;

import java.util.Date;

public class ToDo implements Comparable<ToDo> {
  private String mDescription;
  private Date mDateTodo;
  private RepeatsMode mRepeats;
  private int[] mDaysOfWeek;
  private int mIndex;
  private boolean mbPlayAlarm;
  /**
   * New entries start checked; only setChecked changes it.
   */
  private boolean mbChecked = true;

  public ToDo(int index, String description, Date date, int[] daysOfWeek, RepeatsMode repeats, boolean playAlarm) {
    this.mIndex = index;
    this.mDescription = description;
    this.mDateTodo = date;
    this.mRepeats = repeats;
    this.mDaysOfWeek = daysOfWeek;
    this.mbPlayAlarm = playAlarm;
  }

  public Date getDate() {
    return this.mDateTodo;
  }

  public int[] getDaysOfWeek() {
    return this.mDaysOfWeek;
  }

  public String getDescription() {
    return this.mDescription;
  }

  public int getIndex() {
    return this.mIndex;
  }

  public RepeatsMode getRepeats() {
    return mRepeats;
  }

  // 0=Never, 1=EveryDay, 2=EveryWeek, 3=EveryMonth
  public int getRepeatsValue() {
    // A null mRepeats makes this switch throw NullPointerException; Never falls to the default
    // branch and yields 0.
    switch (getRepeats()) {
      case EveryDay:
        return 1;
      case EveryWeek:
        return 2;
      case EveryMonth:
        return 3;
      default:
        return 0;
    }
  }

  public boolean isChecked() {
    return this.mbChecked;
  }

  public boolean playAlarm() {
    return this.mbPlayAlarm;
  }

  public void setChecked(boolean bool) {
    this.mbChecked = bool;
  }

  public void setDate(Date date) {
    this.mDateTodo = date;
  }

  public void setDaysOfWeek(int[] days) {
    this.mDaysOfWeek = days;
  }

  public void setDescription(String description) {
    this.mDescription = description;
  }

  public void setIndex(int index) {
    this.mIndex = index;
  }

  public void setPlayAlarm(boolean playAlarm) {
    this.mbPlayAlarm = playAlarm;
  }

  public void setRepeatModeFromInt(int mode) {
    // Inverse of getRepeatsValue: any value outside 1 to 3, for example 7 or -1, becomes Never, so
    // it reads back as 0.
    if (mode == 1) {
      this.mRepeats = RepeatsMode.EveryDay;
    } else if (mode == 2) {
      this.mRepeats = RepeatsMode.EveryWeek;
    } else if (mode == 3) {
      this.mRepeats = RepeatsMode.EveryMonth;
    } else {
      mRepeats = RepeatsMode.Never;
    }
  }

  @Override
  public int compareTo(ToDo todo) {
    // Sorting gives ascending due dates; a null date on either side throws NullPointerException
    // from Date.compareTo.
    return this.mDateTodo.compareTo(todo.getDate());
  }

  public static enum RepeatsMode {
    Never, EveryDay, EveryWeek, EveryMonth
  }
}

/*
 * Holds one scheduled location check: the weekdays it applies to, a time value, an on/off flag and
 * a position index; Lombok generates the daysOfWeek getter and the three field setters.
 */
package com.cybemex.gizmoguard.legacy.model;

import lombok.Getter;
import lombok.Setter;

public class LocationCheckTime {
  @Setter
  @Getter
  private int[] daysOfWeek;
  @Setter
  private long time;
  @Setter
  private boolean isActivated;
  private int mIndex;

  public LocationCheckTime(int index, int[] daysOfWeek, long time, boolean status) {
    this.daysOfWeek = daysOfWeek;
    this.time = time;
    this.isActivated = status;
    this.mIndex = index;
  }

  public int getIndex() {
    return mIndex;
  }

  public boolean getIsActivated() {
    return this.isActivated;
  }

  public Long getTime() {
    return this.time;
  }

  public void setIndex(int i) {
    mIndex = i;
  }
}

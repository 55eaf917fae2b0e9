/*
 * Describes a named place with a location and address, plus a list of band MDN strings it belongs
 * to; User adds, prunes and filters places through that list.
 */
package com.cybemex.gizmoguard.legacy.model;

import android.location.Location;

import java.util.ArrayList;

public class Place {
  private String mName;
  private Location mLocation;
  private String mAddress;
  private ArrayList<String> mBands;

  public Place(String name, Location location, String address, String bandMdn) {
    this.mName = name;
    this.mLocation = location;
    this.mAddress = address;
	mBands = new ArrayList<String>();
	// A null bandMdn leaves the place with no bands, and User.getAllPlaces drops places whose band
	// list is empty.
	if (bandMdn!=null)
	  mBands.add(bandMdn);
  }

  public void addBand(String mdn) {
	mBands.add(mdn);
  }
  
  public String getAddress() {
    return this.mAddress;
  }
  
  /**
   * Returns the live list, so callers such as User.getAllPlaces change the place's bands by
   * removing from it.
   */
  public ArrayList<String> getBands() {
    if (this.mBands == null)
      mBands = new ArrayList<String>();
    return this.mBands;
  }

  public Location getLocation() {
    return this.mLocation;
  }

  public String getName() {
    return this.mName;
  }

  public void setAddress(String address) {
    this.mAddress = address;
  }

  public void setLocation(Location location) {
    this.mLocation = location;
  }

  public void setName(String name) {
    this.mName = name;
  }
}

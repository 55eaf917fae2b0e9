/*
 * Drives an expandable list that edits one contact's permission level and relationship toward each
 * kid, made of a header row, one group per kid, optional separator rows between kids, and a footer
 * holding a save button. The constructor copies the incoming per-kid map twice: initialAccessMap
 * keeps the starting values, and accessMap is the working copy that rows display and that row
 * listeners are handed. Positions are turned into row types by getGroupType, and into kids by
 * sorting accessMap's keys on each lookup. Each kid group has a single child row whose spinners
 * and toggles are filled from that kid's access pair and first linked device. AccessNotifier holds
 * a LiveData flag that the footer observes through SaveButtonEnabler to set the save button's
 * enabled state.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.widget.AvatarView;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.widget.LabelledSpinner;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.ActionClickListener;
import unnamed.ArrayResourceIds;
import unnamed.AutoAnswerClickListener;
import unnamed.AvatarLoader;
import unnamed.BooleanTriple;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher6;
import unnamed.ClickHandler6;
import unnamed.ContactRelationship;
import unnamed.DeviceModel;
import unnamed.DimensionUtils;
import unnamed.FooterLayoutListener;
import unnamed.ItemClickListener;
import unnamed.KidContactMap;
import unnamed.Logger2;
import unnamed.PermissionLevel;
import unnamed.PermissionLevelAdapter;
import unnamed.PictureKey;
import unnamed.PermissionsInfoBinding;
import unnamed.RelationshipAdapter;
import unnamed.SaveButtonEnabler;
import unnamed.SpinnerTouchListener;
import unnamed.StringIds;
import unnamed.VideoCallingClickListener;

/**
 * getGroupType is where a position becomes one of four row types, and getGroup, getGroupAccess,
 * getChildrenCount and getGroupView all consult it before doing anything position-specific.
 */
public final class PermissionsAdapter extends BaseExpandableListAdapter {
    /**
     * Shared change signal for the footer's save button; it reaches this adapter only through a
     * weak reference.
     */
    public final AccessNotifier notifier;
    public final FooterLayoutListener layoutChangeListener;
    /**
     * Only its current value is read here: when true, getGroupCount adds n-1 separator positions
     * and getGroup halves a position to find the kid index.
     */
    public final BooleanTriple<Boolean, Boolean, Boolean> separatorsEnabled;
    /**
     * Formatted into the header text and into every per-role description in bindDeviceAccessViews.
     */
    public final String contactName;
    /**
     * In friend mode, buddy mode replaces every kid's access with DeviceAccess.getBuddy(). It also
     * skips the constructor's default-filling pass and limits the level list to None when a kid's
     * contact book is full. It leaves pickers unselected where other modes fall back to a default.
     */
    public final boolean buddyMode;
    /**
     * Friend mode gives every kid in accessMap the Friend relationship, hides the relationship
     * block, and offers only the none/caller level list, plus buddy on regular device specs.
     */
    public final boolean friendMode;
    /**
     * Only the constructor writes it in this file; it keeps the starting values, while rows and
     * listeners work on accessMap.
     */
    public final @NonNull KidContactMap initialAccessMap;
    /**
     * Working copy: each kid row reads its DeviceAccess and relationship from here, and that same
     * DeviceAccess instance becomes the row's tag and is given to the toggle listeners.
     */
    public final @NonNull KidContactMap accessMap;
    /**
     * Assigned from outside; Callback declares no methods.
     */
    public Callback listener;

    /**
     * A null map gives two empty maps. Both maps are built with the KidContactMap copy constructor
     * from the same source. The friend pass runs first and changes only accessMap, and the default
     * pass then reads from initialAccessMap, which the friend pass did not touch.
     */
    public PermissionsAdapter(String contactName, boolean friendMode, KidContactMap contactMap, final boolean buddyMode) {
        super();
        this.layoutChangeListener = new FooterLayoutListener(this);
        this.initialAccessMap = (contactMap == null ? new KidContactMap() : new KidContactMap(contactMap));
        this.accessMap = (contactMap == null ? new KidContactMap() : new KidContactMap(contactMap));
        this.friendMode = friendMode;
        this.contactName = contactName;
        this.buddyMode = buddyMode;
        this.separatorsEnabled = new BooleanTriple<>(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
        this.notifier = new AccessNotifier(this);
        // Becomes 1 for a kid when either its access or its relationship had to be replaced by a
        // default; it is reset for each kid.
        int needsReplace;
        // Each kid in the working map gets the Friend relationship here. Buddy mode also swaps in
        // the buddy access, and otherwise the kid's current access is kept. initialAccessMap still
        // holds the original relationship afterwards.
        if (friendMode) {
            Iterator<KidData> kidIterator = this.accessMap.keySet().iterator();
            while (kidIterator.hasNext()) {
                KidData kid = kidIterator.next();
                androidx.core.util.Pair pair = (androidx.core.util.Pair) this.accessMap.get(kid);
                DeviceAccess access = buddyMode ? DeviceAccess.getBuddy() : (DeviceAccess) pair.first;
                // The value just read is passed as the expected old value, so the replace applies
                // to the entry currently stored for this kid.
                this.accessMap.replace(kid, pair, new androidx.core.util.Pair<DeviceAccess, ContactRelationship>(access, ContactRelationship.Friend));
            }
        }
        // Skipped in buddy mode, so buddy-mode maps can still hold null relationships and Unknown
        // roles; getChildView handles those by leaving the pickers unselected. A kid whose whole
        // pair is null is left as it is.
        if (!buddyMode) {
            Iterator<KidData> kidIterator = this.initialAccessMap.keySet().iterator();
            while (kidIterator.hasNext()) {
                final KidData entry = kidIterator.next();
                androidx.core.util.Pair<DeviceAccess, ContactRelationship> group = this.initialAccessMap.get(entry);
                if (group == null) continue;
                needsReplace = 0;
                DeviceAccess deviceAccess = group.first;
                // Missing or unknown access and missing relationship get defaults
                if (deviceAccess == null || deviceAccess.get_role().isUnknown()) {
                    deviceAccess = DeviceAccess.getNone();
                    needsReplace = 1;
                }
                ContactRelationship relationship = group.second;
                if (relationship == null) {
                    relationship = ContactRelationship.Other;
                    needsReplace = 1;
                }
                // Both maps are rewritten from the initial values. In friend mode accessMap keeps
                // the Friend relationship set above for any kid that needed a default.
                if (needsReplace != 0) {
                    // Example: a kid stored as (access with Unknown role, null) becomes
                    // (DeviceAccess.getNone(), Other) in initialAccessMap and (new DeviceAccess
                    // built from that None access, Other, or Friend in friend mode) in accessMap.
                    // The two maps therefore hold distinct DeviceAccess instances for that kid.
                    KidContactMap targetMap = initialAccessMap;
                    targetMap.replace(entry, targetMap.get(entry),
                            new androidx.core.util.Pair<DeviceAccess, ContactRelationship>(deviceAccess, relationship));
                    targetMap = this.accessMap;
                    targetMap.replace(entry, targetMap.get(entry),
                            new androidx.core.util.Pair<DeviceAccess, ContactRelationship>(new DeviceAccess(deviceAccess), friendMode ? ContactRelationship.Friend : relationship));
                }
            }
        }
        // Logged after all rewriting, so the output shows both maps in their final starting state.
        Logger2.log(this.initialAccessMap.toString());
        Logger2.log(this.accessMap.toString());
    }

    @Nullable
    public final androidx.core.util.Pair getGroupAccess(final int groupPosition) {
        androidx.core.util.Pair pair;
        if (this.getGroupType(groupPosition) == 0) {
            pair = (androidx.core.util.Pair) this.accessMap.get(this.getGroup(groupPosition));
        } else {
            pair = null;
        }
        return pair;
    }

    /**
     * Turns a string-array resource of level labels into a PermissionLevel list by comparing each
     * entry, ignoring case, with the localized label of each level. When every entry matches,
     * position i of the list is the level shown at position i of a picker built from the same
     * array; getChildView relies on this to turn a role into a selection index. Example: if three
     * entries equal the none, caller and caregiver labels, the result is [None, Caller,
     * Caregiver].
     */
    public static ArrayList parsePermissionLevels(final Resources resources, @ArrayRes final int arrayResId) {
        final String[] levelLabels = resources.getStringArray(arrayResId);
        final ArrayList<PermissionLevel> ret = new ArrayList<PermissionLevel>();
        for (int i = 0; i < levelLabels.length; ++i) {
            final String levelLabel = levelLabels[i];

            // The label strings are tested in a fixed order, and the first one equal to the entry
            // decides the level.
            if (resources.getString(StringIds.permission_level_guardian).equalsIgnoreCase(levelLabel)) {
                ret.add(i, PermissionLevel.Guardian);
            } else if (resources.getString(StringIds.permission_level_caregiver).equalsIgnoreCase(levelLabel)) {
                ret.add(i, PermissionLevel.Caregiver);
            } else if (resources.getString(StringIds.permission_level_buddy).equalsIgnoreCase(levelLabel)) {
                ret.add(i, PermissionLevel.Buddy);
            } else if (resources.getString(StringIds.permission_level_caller).equalsIgnoreCase(levelLabel)) {
                ret.add(i, PermissionLevel.Caller);
            } else if (resources.getString(StringIds.permission_level_none).equalsIgnoreCase(levelLabel)) {
                ret.add(i, PermissionLevel.None);
            }
        }
        // A shorter list means at least one entry equalled none of the five level labels.
        if (ret.size() != levelLabels.length) {
            Logger2.warn("BIG ISSUE with permissions levels");
        }
        return ret;
    }


    @Override
    @Nullable
    public final KidData getGroup(final int groupPosition) {
        KidData group = null;
        if (this.getGroupType(groupPosition) == 0) {
            int kidIndex = groupPosition;
            if (this.separatorsEnabled.current) {
                kidIndex = groupPosition / 2;
            }
            final KidContactMap accessMap = this.accessMap;
            List sortedKids;
            // With an empty map, getGroupType reports no kid positions at all, so the list.get
            // below is not reached in that case.
            if (accessMap == null || accessMap.isEmpty()) {
                sortedKids = new ArrayList();
            } else {
                sortedKids = new ArrayList(accessMap.keySet());
                sortedKids.sort((a, b) -> KidData.compareByDisplayOrder((KidData) a, (KidData) b));
            }
            group = (KidData)sortedKids.get(kidIndex);
        }
        return group;
    }

    /**
     * Fills the caregiver-extras part of a child row for one device: a role description and up to
     * four toggles, for location alerts, activity alerts, auto answer and video calling. A
     * toggle's container is shown only when DeviceAccess allows that extra for the role, and for
     * location and activity alerts also for the device spec. Toggles start from the access's
     * current flags, and each click listener is given this same DeviceAccess instance.
     */
    public final void bindDeviceAccessViews(final ViewGroup viewGroup, final DeviceEntity deviceEntity, final DeviceAccess deviceAccess) {
        // The kid is looked up again from the app repository by the device's child id; only its
        // profile name is used, in the description text.
        final KidData kid = GizmoApp.getRepository().findKidByChildId(deviceEntity.getChildId());
        final boolean canSetLocationAlerts = DeviceAccess.canSet_additionalPermissionForCaregiver_LocationAlerts(deviceAccess.get_role(), deviceEntity.getDeviceSpec());
        final boolean canSetActivityAlerts = DeviceAccess.canSet_additionalPermissionForCaregiver_ActivityAlerts(deviceAccess.get_role(), deviceEntity.getDeviceSpec());
        final boolean canSetAutoAnswer = DeviceAccess.canSet_additionalPermissionForCaregiver_AutoAnswer(deviceAccess.get_role());
        final boolean supportedWebRTCCall = deviceEntity.isSupportedWebRTCCall();
        // Example: a role that allows video calling still gets a hidden video-calling container on
        // a device without WebRTC call support.
        final boolean canSetVideoCalling = supportedWebRTCCall && DeviceAccess.canSet_additionalPermissionForCaregiver_VideoCalling(deviceAccess.get_role());
        final TextView buddyInfo = (TextView)viewGroup.findViewById(R.id.buddyInfo);
        final Context context = viewGroup.getContext();
        ((ViewGroup)viewGroup.findViewById(R.id.buddy_infoContainer)).setVisibility((deviceAccess.get_role() == PermissionLevel.Caregiver) ? View.GONE : View.VISIBLE);
        final String name = kid.getKidProfile().getName();
        // The Guardian text is formatted with the contact name only. None, Buddy, Caller and every
        // other role, Caregiver and Unknown included, get both the contact name and the kid's
        // name. For Caregiver the text is still set, but its container was hidden just above.
        switch (deviceAccess.get_role()) {
            case Guardian: {
                final Context context2 = viewGroup.getContext();
                final int select_permission_guardian_desc = R.string.select_permission_guardian_desc;
                final String contactName = this.contactName;
                buddyInfo.setText((CharSequence)context2.getString(select_permission_guardian_desc, new Object[] { contactName }));
                break;
            }
            case None: {
                buddyInfo.setText((CharSequence)context.getString(R.string.select_permission_none, new Object[] { this.contactName, name }));
                break;
            }
            case Buddy: {
                buddyInfo.setText((CharSequence)context.getString(R.string.select_permission_buddy_desc, new Object[] { this.contactName, name }));
                break;
            }
            case Caller: {
                buddyInfo.setText((CharSequence)context.getString(R.string.select_permission_gizmo_buddy_desc, new Object[] { this.contactName, name }));
                break;
            }
            default: {
                buddyInfo.setText((CharSequence)context.getString(R.string.select_permission_unknown, new Object[] { this.contactName, name }));
                break;
            }
        }
        ((ViewGroup)viewGroup.findViewById(R.id.locationAlerts_permContainer)).setVisibility((canSetLocationAlerts ? View.VISIBLE : View.GONE));
        // The checked state and listener are set only when the container is shown; a hidden toggle
        // keeps the state it had when the layout was inflated.
        if (canSetLocationAlerts) {
            final ToggleButton locationAlertsToggle = (ToggleButton)viewGroup.findViewById(R.id.locationAlertsToggle);
            locationAlertsToggle.setChecked(deviceAccess.is_additionalPermissionForCaregiver_LocationAlerts());
            locationAlertsToggle.setOnClickListener((View.OnClickListener)new ClickActionListener(2, this, deviceAccess));
        }
        ((ViewGroup)viewGroup.findViewById(R.id.activityAlerts_permContainer)).setVisibility((canSetActivityAlerts ? View.VISIBLE : View.GONE));
        if (canSetActivityAlerts) {
            final ToggleButton activityAlertsToggle = (ToggleButton)viewGroup.findViewById(R.id.activityAlertsToggle);
            activityAlertsToggle.setChecked(deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts());
            activityAlertsToggle.setOnClickListener((View.OnClickListener)new ClickHandler6(1, this, deviceAccess));
        }
        // Auto answer and video calling are found by resource name through DimensionUtils rather
        // than by id. Each lookup is null-checked, so that section is skipped when a view is not
        // found.
        final ViewGroup autoAnswerContainer = (ViewGroup)DimensionUtils.findViewByName((View)viewGroup, "autoAnswerPerm_container");
        if (autoAnswerContainer != null) {
            autoAnswerContainer.setVisibility(canSetAutoAnswer ? View.VISIBLE : View.GONE);
            if (canSetAutoAnswer) {
                final ToggleButton autoAnswerToggle = (ToggleButton)DimensionUtils.findViewByName((View)autoAnswerContainer, "autoAnswerPerm_toggle");
                if (autoAnswerToggle != null) {
                    autoAnswerToggle.setChecked(deviceAccess.is_additionalPermissionForCaregiver_AutoAnswer());
                    autoAnswerToggle.setOnClickListener((View.OnClickListener)new AutoAnswerClickListener(0, this, deviceAccess));
                }
            }
        }
        final ViewGroup videoCallingContainer = (ViewGroup)DimensionUtils.findViewByName((View)viewGroup, "videoCallingPerm_container");
        if (videoCallingContainer != null) {
            videoCallingContainer.setVisibility(canSetVideoCalling ? View.VISIBLE : View.GONE);
            if (canSetVideoCalling) {
                final ToggleButton videoCallingToggle = (ToggleButton)DimensionUtils.findViewByName((View)videoCallingContainer, "videoCallingPerm_toggle");
                if (videoCallingToggle != null) {
                    videoCallingToggle.setChecked(deviceAccess.is_additionalPermissionForCaregiver_VideoCalling());
                    videoCallingToggle.setOnClickListener((View.OnClickListener)new VideoCallingClickListener(0, this, deviceAccess));
                }
            }
        }
    }

    // AOSP override
    @Override
    @Nullable
    public final Object getChild(final int groupPosition, final int childPosition) {
        // Every kid group has exactly one child, so childPosition is ignored and the child object
        // is the group's access pair; non-kid groups give null.
        return this.getGroupAccess(groupPosition);
    }

    // AOSP override
    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Ids are positions; with one child per group, any child the list asks about has id 0.
        return childPosition;
    }

    // AOSP override
    @Override
    @Nullable
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View view, final ViewGroup viewGroup) {
        // Builds the detail row for one kid: relationship picker, permission-level picker and
        // caregiver extras. The row is inflated fresh on every call and the convert view is never
        // reused, so each call starts from the layout's defaults, with no tags or listeners. Every
        // required child view is checked first, in a fixed order, and the first one missing is
        // named in a NullPointerException.
        final Context context = viewGroup.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final Resources resources = context.getResources();
        // Inflated without attaching it to the list; the list adds the returned view itself.
        final View row = inflater.inflate(R.layout.layout_expdb_permissions_list_item, (ViewGroup)null, false);
        // Id of the first required view that is missing from the layout
        int missingId = R.id.activityAlertsInfo;
        // Each nested level sets missingId before its lookup, so when a lookup fails, missingId
        // already names that view for the exception at the end.
        if (((TextView)ViewBindings.findChildViewById(row, R.id.activityAlertsInfo)) != null) {
            missingId = R.id.activityAlertsLabel;
            if (((TextView)ViewBindings.findChildViewById(row, R.id.activityAlertsLabel)) != null) {
                missingId = R.id.activityAlerts_permContainer;
                if (((RelativeLayout)ViewBindings.findChildViewById(row, R.id.activityAlerts_permContainer)) != null) {
                    missingId = R.id.activityAlertsToggle;
                    if (((ToggleButton)ViewBindings.findChildViewById(row, R.id.activityAlertsToggle)) != null) {
                        missingId = R.id.autoAnswerPerm_container;
                        if (((RelativeLayout)ViewBindings.findChildViewById(row, R.id.autoAnswerPerm_container)) != null) {
                            missingId = R.id.autoAnswerPerm_desc;
                            if (((TextView)ViewBindings.findChildViewById(row, R.id.autoAnswerPerm_desc)) != null) {
                                missingId = R.id.autoAnswerPerm_label;
                                if (((TextView)ViewBindings.findChildViewById(row, R.id.autoAnswerPerm_label)) != null) {
                                    missingId = R.id.autoAnswerPerm_toggle;
                                    if (((ToggleButton)ViewBindings.findChildViewById(row, R.id.autoAnswerPerm_toggle)) != null) {
                                        missingId = R.id.buddyInfo;
                                        if (((TextView)ViewBindings.findChildViewById(row, R.id.buddyInfo)) != null) {
                                            missingId = R.id.buddy_infoContainer;
                                            if (((RelativeLayout)ViewBindings.findChildViewById(row, R.id.buddy_infoContainer)) != null) {
                                                missingId = R.id.cs_permissionLevel;
                                                if (((CustomSpinner)ViewBindings.findChildViewById(row, R.id.cs_permissionLevel)) != null) {
                                                    // The row root is used as a LinearLayout; it
                                                    // receives the DeviceAccess tag and is the view
                                                    // returned.
                                                    final LinearLayout parent = (LinearLayout)row;
                                                    missingId = R.id.layoutPermissionLevel;
                                                    if (((LinearLayoutCompat)ViewBindings.findChildViewById(row, R.id.layoutPermissionLevel)) != null) {
                                                        missingId = R.id.layoutRelationship;
                                                        if (((LinearLayoutCompat)ViewBindings.findChildViewById(row, R.id.layoutRelationship)) != null) {
                                                            missingId = R.id.locationAlertsInfo;
                                                            if (((TextView)ViewBindings.findChildViewById(row, R.id.locationAlertsInfo)) != null) {
                                                                missingId = R.id.locationAlertsLabel;
                                                                if (((TextView)ViewBindings.findChildViewById(row, R.id.locationAlertsLabel)) != null) {
                                                                    missingId = R.id.locationAlerts_permContainer;
                                                                    if (((RelativeLayout)ViewBindings.findChildViewById(row, R.id.locationAlerts_permContainer)) != null) {
                                                                        missingId = R.id.locationAlertsToggle;
                                                                        if (((ToggleButton)ViewBindings.findChildViewById(row, R.id.locationAlertsToggle)) != null) {
                                                                            missingId = R.id.ls_permissionLevel;
                                                                            if (((LabelledSpinner)ViewBindings.findChildViewById(row, R.id.ls_permissionLevel)) != null) {
                                                                                missingId = R.id.ls_relationship;
                                                                                if (((LabelledSpinner)ViewBindings.findChildViewById(row, R.id.ls_relationship)) != null) {
                                                                                    missingId = R.id.sc_relationship;
                                                                                    if (((CustomSpinner)ViewBindings.findChildViewById(row, R.id.sc_relationship)) != null) {
                                                                                        missingId = R.id.separator1;
                                                                                        if (ViewBindings.findChildViewById(row, R.id.separator1) != null) {
                                                                                            missingId = R.id.separator2;
                                                                                            if (ViewBindings.findChildViewById(row, R.id.separator2) != null) {
                                                                                                missingId = R.id.separator3;
                                                                                                if (ViewBindings.findChildViewById(row, R.id.separator3) != null) {
                                                                                                    missingId = R.id.videoCallingPerm_container;
                                                                                                    if (((RelativeLayout)ViewBindings.findChildViewById(row, R.id.videoCallingPerm_container)) != null) {
                                                                                                        missingId = R.id.videoCallingPerm_desc;
                                                                                                        if (((TextView)ViewBindings.findChildViewById(row, R.id.videoCallingPerm_desc)) != null) {
                                                                                                            missingId = R.id.videoCallingPerm_label;
                                                                                                            if (((TextView)ViewBindings.findChildViewById(row, R.id.videoCallingPerm_label)) != null) {
                                                                                                                missingId = R.id.videoCallingPerm_toggle;
                                                                                                                if (((ToggleButton)ViewBindings.findChildViewById(row, R.id.videoCallingPerm_toggle)) != null) {
                                                                                                                    // Reached only after every view was found. A null
                                                                                                                    // pair means the position is not a kid group, and no
                                                                                                                    // child view is returned.
                                                                                                                    final androidx.core.util.Pair groupAccess = this.getGroupAccess(groupPosition);
                                                                                                                    if (groupAccess == null)
                                                                                                                        return null;

                                                                                                                    final DeviceAccess deviceAccess = (DeviceAccess) groupAccess.first;
                                                                                                                    // The tag is the same DeviceAccess instance that
                                                                                                                    // accessMap holds for this kid.
                                                                                                                    parent.setTag((Object)deviceAccess);
                                                                                                                    final KidData group = this.getGroup(groupPosition);
                                                                                                                    // Only the kid's first linked device drives the
                                                                                                                    // level choices and the extras. With no device, the
                                                                                                                    // level picker keeps its inflated items, gets no tag
                                                                                                                    // and no item listener, and the extras are not
                                                                                                                    // bound.
                                                                                                                    final DeviceEntity deviceEntity = (group != null) ? group.getFirstLinkedDevice() : null;
                                                                                                                    final PermissionLevel role = deviceAccess.get_role();
                                                                                                                    final ContactRelationship contactRelationship = (ContactRelationship) groupAccess.second;
                                                                                                                    final RelationshipAdapter baseAdapter = new RelationshipAdapter(parent.getContext());
                                                                                                                    final CustomSpinner spinner = (CustomSpinner)parent.findViewById(R.id.sc_relationship);
                                                                                                                    // The selection is cleared before the adapter is
                                                                                                                    // attached. The item listener is built with this
                                                                                                                    // adapter and with the group and child positions of
                                                                                                                    // this row.
                                                                                                                    spinner.setSelection(AdapterView.INVALID_POSITION);
                                                                                                                    spinner.setOnTouchListener((View.OnTouchListener)new SpinnerTouchListener(spinner));
                                                                                                                    spinner.setAdapter(baseAdapter);
                                                                                                                    spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)new RelationshipSpinnerListener(this, groupPosition, childPosition));
                                                                                                                    final View viewById = parent.findViewById(R.id.layoutRelationship);
                                                                                                                    final boolean friendMode = this.friendMode;
                                                                                                                    // Hidden in friend mode, where the constructor set
                                                                                                                    // every relationship to Friend; the picker is still
                                                                                                                    // filled and selected below.
                                                                                                                    if (viewById != null) {
                                                                                                                        int visibility;
                                                                                                                        if (friendMode) {
                                                                                                                            visibility = View.GONE;
                                                                                                                        } else {
                                                                                                                            visibility = View.VISIBLE;
                                                                                                                        }
                                                                                                                        viewById.setVisibility(visibility);
                                                                                                                    }
                                                                                                                    final boolean buddyMode = this.buddyMode;
                                                                                                                    // Friend mode selects the stored relationship, which
                                                                                                                    // is Friend after the constructor. A null
                                                                                                                    // relationship stays unselected in buddy mode and
                                                                                                                    // shows Other otherwise, and any other value is
                                                                                                                    // selected directly. The constructor fills null
                                                                                                                    // relationships with Other only outside buddy mode.
                                                                                                                    if (friendMode) {
                                                                                                                        spinner.setSelection(ContactRelationship.indexOf(contactRelationship));
                                                                                                                    }
                                                                                                                    else if (contactRelationship == null) {
                                                                                                                        if (buddyMode) {
                                                                                                                            spinner.setSelection(AdapterView.INVALID_POSITION);
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            spinner.setSelection(ContactRelationship.indexOf(ContactRelationship.Other));
                                                                                                                        }
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        spinner.setSelection(ContactRelationship.indexOf(contactRelationship));
                                                                                                                    }
                                                                                                                    // A Guardian's relationship can be changed only when
                                                                                                                    // deviceEntity.isUserOwner() is true; a Guardian row
                                                                                                                    // with no linked device is locked.
                                                                                                                    spinner.setEnabled(!role.equals(PermissionLevel.Guardian) || (deviceEntity != null && deviceEntity.isUserOwner()));
                                                                                                                    final LabelledSpinner labelledSpinner = (LabelledSpinner)parent.findViewById(R.id.ls_permissionLevel);
                                                                                                                    // The level picker starts focusable and enabled;
                                                                                                                    // only the non-owner parent branch below may disable
                                                                                                                    // it again.
                                                                                                                    labelledSpinner.getSpinner().setFocusable(true);
                                                                                                                    labelledSpinner.getSpinner().setFocusableInTouchMode(true);
                                                                                                                    labelledSpinner.setEnabled(true);
                                                                                                                    if (deviceEntity != null) {
                                                                                                                        int size;
                                                                                                                        // A missing contact list counts as zero contacts
                                                                                                                        // when testing whether the kid's contact book is
                                                                                                                        // full for this device's limit.
                                                                                                                        if (group.getContactList() == null) {
                                                                                                                            size = 0;
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            size = group.getContactList().size();
                                                                                                                        }
                                                                                                                        final boolean full = ContactBook.isFull(size, deviceEntity.getMaxNumberOfContacts());
                                                                                                                        // Level lists, first match wins: buddy mode with a
                                                                                                                        // full book allows only None. Friend mode allows
                                                                                                                        // none/caller, plus buddy on regular specs. On
                                                                                                                        // regular specs a parent-role user gets the guardian
                                                                                                                        // list, with Guardian disabled for a non-owner, and
                                                                                                                        // a non-parent gets none/caller/caregiver. A
                                                                                                                        // DeviceModel.VC100 device where
                                                                                                                        // group.atLeastOneOfThemHasRoleCaregiver() holds
                                                                                                                        // gets Caregiver disabled, and anything else gets
                                                                                                                        // none/caller/caregiver. Each branch tags the picker
                                                                                                                        // with the PermissionLevel list for its positions.
                                                                                                                        if (buddyMode && full) {
                                                                                                                            labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none);
                                                                                                                            // A one-element list, so position 0 maps to None.
                                                                                                                            labelledSpinner.setTag((Object)new ArrayList(Collections.singletonList(PermissionLevel.None)));
                                                                                                                        }
                                                                                                                        else if (friendMode) {
                                                                                                                            if (deviceEntity.getDeviceSpec().belongsToRegular()) {
                                                                                                                                labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none_caller_buddy);
                                                                                                                                labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_buddy));
                                                                                                                            }
                                                                                                                            else {
                                                                                                                                labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none_caller);
                                                                                                                                labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller));
                                                                                                                            }
                                                                                                                        }
                                                                                                                        else if (deviceEntity.getDeviceSpec().belongsToRegular()) {
                                                                                                                            if (deviceEntity.getUserDeviceAccess().hasParentRole()) {
                                                                                                                                if (deviceEntity.isUserOwner()) {
                                                                                                                                    labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none_caller_caregiver_guardian);
                                                                                                                                    labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_caregiver_guardian));
                                                                                                                                }
                                                                                                                                else {
                                                                                                                                    // A non-owner parent gets a custom adapter with the
                                                                                                                                    // Guardian entry disabled. The whole picker is also
                                                                                                                                    // disabled when the contact's role already is
                                                                                                                                    // Guardian, so that level can be neither chosen nor
                                                                                                                                    // left from here.
                                                                                                                                    final PermissionLevelAdapter newAdapter = new PermissionLevelAdapter(context, ArrayResourceIds.permission_level_array_none_caller_caregiver_guardian);
                                                                                                                                    newAdapter.disableItem(StringIds.permission_level_guardian);
                                                                                                                                    labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_caregiver_guardian));
                                                                                                                                    labelledSpinner.getSpinner().setAdapter(newAdapter);
                                                                                                                                    labelledSpinner.setEnabled(!role.equals(PermissionLevel.Guardian));
                                                                                                                                }
                                                                                                                            }
                                                                                                                            else {
                                                                                                                                labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none_caller_caregiver);
                                                                                                                                labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_caregiver));
                                                                                                                            }
                                                                                                                        }
                                                                                                                        else if (deviceEntity.belongsTo(DeviceModel.VC100) && group.atLeastOneOfThemHasRoleCaregiver()) {
                                                                                                                            // The adapter is also stored as the inner spinner's
                                                                                                                            // own tag, while the picker's tag still holds the
                                                                                                                            // level list.
                                                                                                                            final PermissionLevelAdapter newAdapter = new PermissionLevelAdapter(context, ArrayResourceIds.permission_level_array_none_caller_caregiver);
                                                                                                                            newAdapter.disableItem(StringIds.permission_level_caregiver);
                                                                                                                            labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_caregiver));
                                                                                                                            labelledSpinner.getSpinner().setAdapter(newAdapter);
                                                                                                                            labelledSpinner.getSpinner().setTag((Object)newAdapter);
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            labelledSpinner.setItemsArray(ArrayResourceIds.permission_level_array_none_caller_caregiver);
                                                                                                                            labelledSpinner.setTag((Object)parsePermissionLevels(resources, ArrayResourceIds.permission_level_array_none_caller_caregiver));
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // Selects the position whose level equals the role.
                                                                                                                    // An Unknown role stops the search at the first
                                                                                                                    // entry that does not match: buddy mode clears the
                                                                                                                    // selection, otherwise None is selected. Example:
                                                                                                                    // role Caller with [None, Caller, Caregiver] selects
                                                                                                                    // 1, and role Unknown with that list selects 0
                                                                                                                    // outside buddy mode. A role absent from the list,
                                                                                                                    // or a null tag when there is no device, leaves the
                                                                                                                    // selection untouched.
                                                                                                                    final ArrayList<PermissionLevel> list = (ArrayList<PermissionLevel>)labelledSpinner.getTag();
                                                                                                                    for (int i = 0; list != null && i < list.size(); ++i) {
                                                                                                                        if (role.equals((Object)list.get(i))) {
                                                                                                                            labelledSpinner.setSelection(i);
                                                                                                                            break;
                                                                                                                        }
                                                                                                                        if (role.equals((Object)PermissionLevel.Unknown)) {
                                                                                                                            if (buddyMode) {
                                                                                                                                // The selection is cleared only when the inner
                                                                                                                                // spinner is a CustomSpinner; otherwise it is left
                                                                                                                                // as it is.
                                                                                                                                final Spinner permissionSpinner = labelledSpinner.spinner;
                                                                                                                                if (permissionSpinner instanceof CustomSpinner) {
                                                                                                                                    ((CustomSpinner)permissionSpinner).setSelection(AdapterView.INVALID_POSITION);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            else {
                                                                                                                                labelledSpinner.setSelection(list.indexOf(PermissionLevel.None));
                                                                                                                            }
                                                                                                                            break;
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // The role listener is built with the device, so a
                                                                                                                    // row without one gets no listener; it is attached
                                                                                                                    // after the initial selection has been chosen.
                                                                                                                    labelledSpinner.getSpinner().setOnItemSelectedListener(deviceEntity == null ? null : (AdapterView.OnItemSelectedListener)new RolePickListener(this, deviceEntity));
                                                                                                                    labelledSpinner.requestFocus();

                                                                                                                    // The extras are bound last and only for a kid with
                                                                                                                    // a linked device, since they depend on the role,
                                                                                                                    // the device spec and WebRTC support.
                                                                                                                    if (deviceEntity != null) {
                                                                                                                        this.bindDeviceAccessViews(parent, deviceEntity, deviceAccess);
                                                                                                                    }
                                                                                                                    return (View)parent;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the id of the first missing view.
        final String resourceName = row.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // AOSP override
    @Override
    public final int getChildrenCount(final int groupPosition) {
        // Only kid groups (type 0) have a child, exactly one; header, footer and separator groups
        // report none.
        final int groupType = this.getGroupType(groupPosition);
        int childrenCount;
        if (groupType != 1) {
            if (groupType == 2) {
                childrenCount = 0;
            }
            else if (groupType != 3) {
                childrenCount = 1;
            }
            else {
                childrenCount = 0;
            }
        }
        else {
            childrenCount = 0;
        }
        return childrenCount;
    }

    // AOSP override
    @Override
    public final int getGroupCount() {
        // The count is the number of kids plus header and footer, and with separators there is one
        // between each pair of kids. Example: three kids give 5 positions without separators and 5
        // + 2 = 7 with them. With separators and no kids the count is 1.
        final int countWithoutSeparators = this.accessMap.size() + 2;
        int groupCount = countWithoutSeparators;
        if (this.separatorsEnabled.current) {
            groupCount = countWithoutSeparators + (this.accessMap.size() - 1);
        }
        return groupCount;
    }

    // AOSP override
    @Override
    public final long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    // Header first, footer last, kid groups in between (with separators when enabled)
    @Override
    public final int getGroupType(final int groupPosition) {
        // Type codes are 0 for a kid group, 1 for the footer, 2 for the header and 3 for a
        // separator. The footer test comes first, so when the count is 1, position 0 is the footer
        // and not the header. With separators and three kids, positions 2 and 4 are separators and
        // 1, 3 and 5 are kids.
        if (groupPosition == this.getGroupCount() - 1) {
            return 1;
        }
        if (groupPosition == 0) {
            return 2;
        }
        if (this.separatorsEnabled.current && (groupPosition + 1) % 2 != 0) {
            return 3;
        }
        return 0;
    }

    // AOSP override
    @Override
    public final int getGroupTypeCount() {
        // Matches the four codes 0 to 3 returned by getGroupType; the list uses it to keep
        // recycled group views apart by type.
        return 4;
    }

    // AOSP override
    @Override
    @Nullable
    public final View getGroupView(final int groupPosition, final boolean isExpanded, final View view, final ViewGroup viewGroup) {
        // Header and footer reuse the convert view the list passes back and are built only when it
        // is null, while kid and separator rows are inflated fresh on every call. The parent's
        // context is cast to LifecycleOwner on every call, for any row type, so the list must live
        // in a context that is one.
        View groupView = view;
        final int groupType = this.getGroupType(groupPosition);
        final KidData group = this.getGroup(groupPosition);
        final Context context = viewGroup.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final LifecycleOwner viewLifecycleOwner = (LifecycleOwner)viewGroup.getContext();
        if (groupType != 1) {
            if (groupType == 2) {
                if (view == null) {
                    // The header's text and both button listeners are set only when it is first
                    // built; a reused header keeps them as they were.
                    final PermissionsInfoBinding bind = PermissionsInfoBinding.bind(inflater.inflate(R.layout.layout_expdb_permissions_header, (ViewGroup)null, false));
                    groupView = (View)bind.rootView;
                    bind.contactExpectationsButton.setOnClickListener((View.OnClickListener)new ClickDispatcher6(this, 6));
                    bind.aboutPermissionsButton.setOnClickListener((View.OnClickListener)new ItemClickListener(this, 10));
                    // A null contact name is shown as the literal Unknown.
                    bind.permissionsInfo.setText((CharSequence)context.getString(R.string.edit_contact_permission_to_interact_with, new Object[] { Objects.requireNonNullElse((Object)this.contactName, (Object)"Unknown") }));
                }
                return groupView;
            }
            // Type 0: a kid group row showing the kid's avatar and name, with the device label
            // added when a device is linked.
            if (groupType != 3) {
                groupView = inflater.inflate(R.layout.layout_expdb_permissions_group, (ViewGroup)null, false);
                int missingId = R.id.kidName;
                final TextView kidName = (TextView)ViewBindings.findChildViewById(groupView, R.id.kidName);
                if (kidName != null) {
                    missingId = R.id.roundedPhoto;
                    final AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(groupView, R.id.roundedPhoto);
                    if (avatarView != null) {
                        final RelativeLayout groupLayout = (RelativeLayout)groupView;
                        final KidProfileEntity kidProfile = (group == null) ? null : group.getKidProfile();
                        String name;
                        // A kid with no profile gets an empty name and a null picture key for the
                        // avatar.
                        if (kidProfile == null) {
                            name = "";
                        }
                        else {
                            name = kidProfile.getName();
                        }
                        PictureKey pictureKey = null;
                        if (kidProfile != null) {
                            pictureKey = kidProfile.getPictureKey();
                        }
                        avatarView.setImageBitmap(AvatarLoader.getCachedOrCircled(name, pictureKey));
                        avatarView.setWatchIconVisible(true);
                        final DeviceEntity deviceEntity = (group == null) ? null : group.getFirstLinkedDevice();
                        if (deviceEntity != null) {
                            // Example: a kid named N with a linked device shows N's followed by
                            // the device spec's display label; without a device only N is shown.
                            kidName.setText((CharSequence)new StringBuilder().append(name).append("'s ").append(deviceEntity.getDeviceSpec().getDisplayLabelString(groupLayout.getContext())).toString());
                        }
                        else {
                            kidName.setText((CharSequence)name);
                        }
                        return groupLayout;
                    }
                }
                final String resourceName = groupView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Type 3: a plain separator row; only its viewSeparator child is required.
            final View separatorView = inflater.inflate(R.layout.layout_expdb_permissions_separator, (ViewGroup)null, false);
            if (ViewBindings.findChildViewById(separatorView, R.id.viewSeparator) != null) {
                return separatorView;
            }
            final String resourceName = separatorView.getResources().getResourceName(R.id.viewSeparator);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (view == null) {
            // The save button gets its text and click listener only while the notifier can still
            // reach this adapter. It then starts disabled, and after that its enabled state is
            // driven by the notifier's flag through SaveButtonEnabler.
            groupView = inflater.inflate(R.layout.layout_expdb_permissions_footer, (ViewGroup)null, false);
            final int btnNext = R.id.btnNext;
            final EnhancedButton saveButton = (EnhancedButton)ViewBindings.findChildViewById(groupView, btnNext);
            if (saveButton == null) {
                final String resourceName = groupView.getResources().getResourceName(btnNext);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            final RelativeLayout footerLayout = (RelativeLayout)groupView;
            final AccessNotifier notifier = this.notifier;
            final PermissionsAdapter referent = notifier.adapterRef.get();
            if (referent != null) {
                saveButton.setText((CharSequence)"Save");
                saveButton.setOnClickListener((View.OnClickListener)new ActionClickListener(1, saveButton, referent));
            }
            saveButton.setEnabled(false);
            final LiveData changeFlag = notifier.changeFlag;
            // All observers tied to this owner are removed first, so rebuilding the footer does
            // not leave an older SaveButtonEnabler attached for the same owner. Once the owner is
            // active, the new observer receives the flag's current value.
            changeFlag.removeObservers(viewLifecycleOwner);
            changeFlag.observe(viewLifecycleOwner, new SaveButtonEnabler(notifier, saveButton));
            groupView = footerLayout;
        }
        // Only the footer path reaches this line, since header, kid and separator rows return
        // earlier; a reused footer view also passes through and is returned unchanged.
        viewGroup.addOnLayoutChangeListener((View.OnLayoutChangeListener)this.layoutChangeListener);
        return groupView;
    }

    // AOSP override
    @Override
    public final boolean hasStableIds() {
        // Ids are plain positions, which shift when kids are added or removed or when the sort
        // order changes, so they are reported as not stable.
        return false;
    }

    // AOSP override
    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * Declares no methods; it is the type of the adapter's public listener field.
     */
    public interface Callback {
    }

    /**
     * Holds the change flag that the footer's save button observes. The adapter is reached through
     * a WeakReference, so getGroupView checks for null before wiring the button to it.
     */
    public static final class AccessNotifier {

        public final WeakReference<PermissionsAdapter> adapterRef;
        /**
         * Starts as FALSE; markChanged sets it to TRUE, and nothing in this file sets it back.
         */
        public final MutableLiveData<Boolean> changeFlag;

        public AccessNotifier(PermissionsAdapter permissionsAdapter) {
            this.adapterRef = new WeakReference<PermissionsAdapter>(permissionsAdapter);
            this.changeFlag = new MutableLiveData<>(Boolean.FALSE);
        }

        /**
         * LiveData.setValue must run on the main thread, and the new value is dispatched to active
         * observers such as the footer's SaveButtonEnabler.
         */
        public final void markChanged() {
            this.changeFlag.setValue(Boolean.TRUE);
        }
    }

}

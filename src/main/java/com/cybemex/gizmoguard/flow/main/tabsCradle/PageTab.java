/*
 * Pages of a tabbed screen, each with a page index and flags for showing the header and footer,
 * plus a lookup that maps an index back to its page.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import lombok.Getter;
import lombok.NonNull;

public enum PageTab {

	None(-1),
	Dashboard(0,true,true),
	Kids(1,true,true),
	ContactsManager(2),
	Conversations(3,false,true),
	Devices(4),
	Messaging(5),
	Gallery(6,false,true),
	More(-99),
	Maintenance(-666);

	@Getter
	final int pageIndex;
	@Getter
	final boolean displayFooter;
	@Getter
	final boolean displayHeader;

	/**
	 * Pages given only an index show neither header nor footer.
	 */
	PageTab(int pageIndex){
		this(pageIndex, false, false);
	}

	PageTab(int pageIndex, boolean displayHeader, boolean displayFooter){
		this.pageIndex=pageIndex;
		this.displayHeader=displayHeader;
		this.displayFooter=displayFooter;
	}
	public static int getPagesCount() {
		return 7;
	}

	public static @NonNull PageTab fromPageIndex(int index) {
		// Negative indices are rejected first, so -99 yields None, not More; fromPageIndex(3)
		// yields Conversations.
		if(index<0 || index >=values().length) return None;
		for(PageTab value:values()) { if(value.pageIndex == index) return value; }
		return None;
	}

}

/*
 * Maps relationship codes 1 to 29 to display labels and back again. relationFromCode compares the
 * code with each constant in turn and, for an unknown code, falls back to the label of a default
 * code, which in the end is "Mom". relationFromString compares the text without regard to case
 * against the same labels and returns -1 when none matches. Each label that relationFromCode
 * produces turns back into its own code in relationFromString, so the two are inverses over 1 to
 * 29.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonRelationshipCode {

	/**
	 * Codes run from 1 to 29 without gaps, and 0 is not used, which is why the fallback below
	 * treats only values above 0 as usable defaults.
	 */
	public static final int MOM = 1;
	public static final int MAMA = 2;

	public static final int DAD = 3;
	public static final int PAPA = 4;

	public static final int GRANDMA = 5;
	public static final int GRANDPA = 6;

	public static final int BROTHER = 7;
	public static final int SISTER = 8;

	public static final int UNCLE = 9;
	public static final int AUNT = 10;

	public static final int NANNY = 11;
	public static final int NEIGHBOR = 12;
	public static final int FRIEND = 13;
	public static final int OTHER = 14;

	public static final int MOMMY = 15;
	public static final int DADDY = 16;
	public static final int HOME = 17;
	public static final int SCHOOL = 18;
	public static final int TEACHER = 19;
	public static final int COACH = 20;
	public static final int STEP_MOM = 21;
	public static final int STEP_DAD = 22;
	public static final int NANA = 23;
	public static final int COUSIN = 24;
	public static final int BABYSITTER = 25;
	public static final int GROUP_LEADER = 26;
	public static final int TROOP_LEADER = 27;
	public static final int SON = 28;
	public static final int DAUGHTER = 29;

	/**
	 * Uses MOM as the fallback, so any code outside 1 to 29, including 0 and negative codes, gives
	 * "Mom".
	 */
	public static String relationFromCode(int code) {
		return relationFromCode(code, MOM);
	}

	/**
	 * @param defaultCode
	 *            If code is invalid, use this code instead. Must be a value
	 *            which returns valid string (>0)
	 */
	public static String relationFromCode(int code, int defaultCode) {
		// An unknown code re-enters the one-argument form with defaultCode, or with MOM when
		// defaultCode is 0 or less; an unknown positive default such as 99 is itself unknown in
		// that call, which falls back to MOM, so relationFromCode(50, 99) still returns "Mom" and
		// the recursion ends because MOM always matches.
		if (code == MOM)
			return "Mom";
		else if (code == MAMA)
			return "Mama";
		else if (code == DAD)
			return "Dad";
		else if (code == PAPA)
			return "Papa";
		else if (code == GRANDMA)
			return "Grandma";
		else if (code == GRANDPA)
			return "Grandpa";
		else if (code == BROTHER)
			return "Brother";
		else if (code == SISTER)
			return "Sister";
		else if (code == UNCLE)
			return "Uncle";
		else if (code == AUNT)
			return "Aunt";
		else if (code == NANNY)
			return "Nanny";
		else if (code == NEIGHBOR)
			return "Neighbor";
		else if (code == FRIEND)
			return "Friend";
		else if (code == OTHER)
			return "Other";
		else if (code == MOMMY)
			return "Mommy";
		else if (code == DADDY)
			return "Daddy";
		else if (code == HOME)
			return "Home";
		else if (code == SCHOOL)
			return "School";
		else if (code == TEACHER)
			return "Teacher";
		else if (code == COACH)
			return "Coach";
		else if (code == STEP_MOM)
			return "Step Mom";
		else if (code == STEP_DAD)
			return "Step Dad";
		else if (code == NANA)
			return "Nana";
		else if (code == COUSIN)
			return "Cousin";
		else if (code == BABYSITTER)
			return "Babysitter";
		else if (code == GROUP_LEADER)
			return "Group Leader";
		else if (code == TROOP_LEADER)
			return "Troop Leader";
		else if (code == SON)
			return "Son";
		else if (code == DAUGHTER)
			return "Daughter";
		else
			return relationFromCode(defaultCode > 0 ? defaultCode : MOM);
	}

	/**
	 * Matching ignores case but not spacing, so "step mom" returns STEP_MOM while "StepMom"
	 * returns -1; a null argument throws NullPointerException at the first equalsIgnoreCase call.
	 */
	public static int relationFromString(String relation) {
		if (relation.equalsIgnoreCase("Mom"))
			return MOM;
		if (relation.equalsIgnoreCase("Mama"))
			return MAMA;
		if (relation.equalsIgnoreCase("Dad"))
			return DAD;
		if (relation.equalsIgnoreCase("Papa"))
			return PAPA;
		if (relation.equalsIgnoreCase("Grandma"))
			return GRANDMA;
		if (relation.equalsIgnoreCase("Grandpa"))
			return GRANDPA;
		if (relation.equalsIgnoreCase("Brother"))
			return BROTHER;
		if (relation.equalsIgnoreCase("Sister"))
			return SISTER;
		if (relation.equalsIgnoreCase("Uncle"))
			return UNCLE;
		if (relation.equalsIgnoreCase("Aunt"))
			return AUNT;
		if (relation.equalsIgnoreCase("Nanny"))
			return NANNY;
		if (relation.equalsIgnoreCase("Neighbor"))
			return NEIGHBOR;
		if (relation.equalsIgnoreCase("Friend"))
			return FRIEND;
		if (relation.equalsIgnoreCase("Other"))
			return OTHER;
		if (relation.equalsIgnoreCase("Mommy"))
			return MOMMY;
		if (relation.equalsIgnoreCase("Daddy"))
			return DADDY;
		if (relation.equalsIgnoreCase("Home"))
			return HOME;
		if (relation.equalsIgnoreCase("School"))
			return SCHOOL;
		if (relation.equalsIgnoreCase("Teacher"))
			return TEACHER;
		if (relation.equalsIgnoreCase("Coach"))
			return COACH;
		if (relation.equalsIgnoreCase("Step Mom"))
			return STEP_MOM;
		if (relation.equalsIgnoreCase("Step Dad"))
			return STEP_DAD;
		if (relation.equalsIgnoreCase("Nana"))
			return NANA;
		if (relation.equalsIgnoreCase("Cousin"))
			return COUSIN;
		if (relation.equalsIgnoreCase("Babysitter"))
			return BABYSITTER;
		if (relation.equalsIgnoreCase("Group Leader"))
			return GROUP_LEADER;
		if (relation.equalsIgnoreCase("Troop Leader"))
			return TROOP_LEADER;
		if (relation.equalsIgnoreCase("Son"))
			return SON;
		if (relation.equalsIgnoreCase("Daughter"))
			return DAUGHTER;
		return -1;
	}
}

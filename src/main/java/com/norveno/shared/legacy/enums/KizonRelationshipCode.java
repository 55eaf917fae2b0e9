/*
 * Converts between relationship labels and the integer codes 0x1 to 0x1D in both directions; the
 * constants are private, so the codes are reached only through these methods. Label lookup is a
 * case-insensitive exact match that returns -1 when nothing matches. Code lookup always returns a
 * label and substitutes a fallback for unknown codes. For every known code, converting it to its
 * label and back returns the same code.
 */
package com.norveno.shared.legacy.enums;

public class KizonRelationshipCode {

	public KizonRelationshipCode() {

	}

	/**
	 * Mom and Mommy, and Dad and Daddy, are separate codes (0x1 vs 0xF, 0x3 vs 0x10), so
	 * converting one never yields the other.
	 */
	private static final int MOM =  0x1;
	private static final int MAMA = 0x2;
	private static final int DAD = 0x3;
	private static final int PAPA = 0x4;
	private static final int GRANDMA = 0x5;
	private static final int GRANDPA = 0x6;
	private static final int BROTHER = 0x7;
	private static final int SISTER = 0x8;
	private static final int UNCLE = 0x9;
	private static final int AUNT = 0xa;
	private static final int NANNY = 0xb;
	private static final int NEIGHBOR = 0xc;
	private static final int FRIEND = 0xd;
	private static final int OTHER = 0xe;
	private static final int MOMMY = 0xf;
	private static final int DADDY = 0x10;
	private static final int HOME = 0x11;
	private static final int SCHOOL = 0x12;
	private static final int TEACHER = 0x13;
	private static final int COACH = 0x14;
	private static final int STEP_MOM = 0x15;
	private static final int STEP_DAD = 0x16;
	private static final int NANA = 0x17;
	private static final int COUSIN = 0x18;
	private static final int BABYSITTER = 0x19;
	private static final int GROUP_LEADER = 0x1A;
	private static final int TROOP_LEADER = 0x1B;
	private static final int SON = 0x1C;
	private static final int DAUGHTER = 0x1D;
	
	public static String relationFromCode( int code ){
	    // Passes 1 as the fallback, so any unknown code, including 0 or a negative one, yields
	    // "Mom".
	    return relationFromCode( code, 1 );
	}
	
	/**
	 * Matches the whole string ignoring case, so spacing must be exact: "step mom" gives 0x15, but
	 * "StepMom" or " Mom" gives -1. A null argument throws NullPointerException because it is the
	 * receiver of the first equalsIgnoreCase call.
	 */
	public static int relationFromString( String str ){
	    // The result stays -1 when no branch matches; no relationship constant uses that value.
	    int code = -1;
	    if ( str.equalsIgnoreCase( "Mom" )){
	        code = MOM;
	    }else if ( str.equalsIgnoreCase( "Mama" )){
	        code = MAMA;
	    }else if ( str.equalsIgnoreCase( "Dad" )){
	        code = DAD;
	    }else if ( str.equalsIgnoreCase( "Papa" )){
	        code = PAPA;
	    }else if ( str.equalsIgnoreCase( "Grandma" )){
	        code = GRANDMA;
	    }else if ( str.equalsIgnoreCase( "Grandpa" )){
	        code = GRANDPA;
	    }else if ( str.equalsIgnoreCase( "Brother" )){
	        code = BROTHER;
	    }else if ( str.equalsIgnoreCase( "Sister" )){
	        code = SISTER;
	    }else if ( str.equalsIgnoreCase( "Uncle" )){
            code = UNCLE;
        }else if ( str.equalsIgnoreCase( "Aunt" )){
            code = AUNT;
        }else if ( str.equalsIgnoreCase( "Nanny" )){
            code = NANNY;
        }else if ( str.equalsIgnoreCase( "Neighbor" )){
            code = NEIGHBOR;
        }else if ( str.equalsIgnoreCase( "Friend" )){
            code = FRIEND;
        }else if ( str.equalsIgnoreCase( "Other" )){
            code = OTHER;
        }else if ( str.equalsIgnoreCase( "Mommy" )){
            code = MOMMY;
        }else if ( str.equalsIgnoreCase( "Daddy" )){
            code = DADDY;
        }else if ( str.equalsIgnoreCase( "Home" )){
            code = HOME;
        }else if ( str.equalsIgnoreCase( "School" )){
            code = SCHOOL;
        }else if ( str.equalsIgnoreCase( "Teacher" )){
            code = TEACHER;
        }else if ( str.equalsIgnoreCase( "Coach" )){
            code = COACH;
        }else if ( str.equalsIgnoreCase( "Step Mom" )){
            code = STEP_MOM;
        }else if ( str.equalsIgnoreCase( "Step Dad" )){
            code = STEP_DAD;
        }else if ( str.equalsIgnoreCase( "Nana" )){
            code = NANA;
        }else if ( str.equalsIgnoreCase( "Cousin" )){
            code = COUSIN;
        }else if ( str.equalsIgnoreCase( "Babysitter" )){
            code = BABYSITTER;
        }else if ( str.equalsIgnoreCase( "Group Leader" )){
            code = GROUP_LEADER;
        }else if ( str.equalsIgnoreCase( "Troop Leader" )){
            code = TROOP_LEADER;
        }else if ( str.equalsIgnoreCase( "Son" )){
            code = SON;
        }else if ( str.equalsIgnoreCase( "Daughter" )){
            code = DAUGHTER;
        }
	    return code;
	}
	
	// Unknown codes fall back to the default relationship
	private static String relationFromCode( int code, int defaultRel ){
	    // The empty string is always replaced, because every branch, including the fallback,
	    // assigns a label.
	    String relationship = "";
	    if ( code == MOM ){
	        relationship = "Mom";
	    }else if ( code == MAMA ){
	        relationship = "Mama";
	    }else if ( code == DAD ){
	        relationship = "Dad";
	    }else if ( code == PAPA ){
	        relationship = "Papa";
	    }else if ( code == GRANDMA ){
	        relationship = "Grandma";
	    }else if ( code == GRANDPA ){
	        relationship = "Grandpa";
	    }else if ( code == BROTHER ){
	        relationship = "Brother";
	    }else if ( code == SISTER ){
	        relationship = "Sister";
	    }else if ( code == UNCLE ){
	        relationship = "Uncle";
	    }else if ( code == AUNT ){
	        relationship = "Aunt";
	    }else if ( code == NANNY ){
	        relationship = "Nanny";
	    }else if ( code == NEIGHBOR ){
	        relationship = "Neighbor";
	    }else if ( code == FRIEND ){
	        relationship = "Friend";
	    }else if ( code == OTHER ){
	        relationship = "Other";
	    }else if ( code == MOMMY ){
	        relationship = "Mommy";
	    }else if ( code == DADDY ){
	        relationship = "Daddy";
	    }else if ( code == HOME ){
	        relationship = "Home";
	    }else if ( code == SCHOOL ){
	        relationship = "School";
	    }else if ( code == TEACHER ){
	        relationship = "Teacher";
	    }else if ( code == COACH ){
	        relationship = "Coach";
	    }else if ( code == STEP_MOM){
	        relationship = "Step Mom";
	    }else if ( code == STEP_DAD ){
	        relationship = "Step Dad";
	    }else if ( code == NANA ){
	        relationship = "Nana";
	    }else if ( code == COUSIN ){
	        relationship = "Cousin";
	    }else if ( code == BABYSITTER ){
	        relationship = "Babysitter";
	    }else if ( code == GROUP_LEADER ){
	        relationship = "Group Leader";
	    }else if ( code == TROOP_LEADER ){
	        relationship = "Troop Leader";
	    }else if ( code == SON ){
	        relationship = "Son";
	    }else if ( code == DAUGHTER ){
	        relationship = "Daughter";
	    }else{
	        // The fallback goes through the public overload, which passes a default of 1, so
	        // recursion ends after at most two further lookups. relationFromCode(99, 3) returns
	        // "Dad", while relationFromCode(99, 50) looks up 50, finds nothing and ends at "Mom".
	        // A default of 0 or less is replaced by 1 first.
	        relationship = relationFromCode(defaultRel > 0 ? defaultRel : 1 );
	    }
	    return relationship;
	}
}

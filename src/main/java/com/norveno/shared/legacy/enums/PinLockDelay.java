/*
 * Maps stored PIN lock delay codes 0 to 4 to delay values in milliseconds, with code 1 as the
 * DEFAULT.
 */
package com.norveno.shared.legacy.enums;

public class PinLockDelay {
    private final static  int ONE_MINUTE = 0;
    private final static  int TWO_MINUTES = 1;
    private final static  int FIVE_MINUTES = 2;
    private final static  int TEN_MINUTES = 3;
    private final static  int TWENTY_MINUTES = 4;
    

    public static  int delayFromCode(int code)
    {
        switch(code)
        {
            case PinLockDelay.ONE_MINUTE:
                return 60000;
            case PinLockDelay.TWO_MINUTES:
                return 126000;
            case PinLockDelay.FIVE_MINUTES:
                return 300000;
            case PinLockDelay.TEN_MINUTES:
                return 600000;
            case PinLockDelay.TWENTY_MINUTES:
                return 1200000;
           
        }
        // Any code outside 0 to 4, such as -1 or 7, gets the same delay as code 1, the DEFAULT.
        return 126000; 
        
        
    }
    public static final int  DEFAULT= TWO_MINUTES;    
}

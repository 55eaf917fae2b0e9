/*
 * Declares a screen that has no members and takes everything from FontScaleActivity.
 */
package com.cybemex.gizmoguard;

import unnamed.FontScaleActivity;

public class PanicActivity extends FontScaleActivity {
}

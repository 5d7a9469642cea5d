// Stand-in for material's SideSheetBehavior: only the members this project uses (the type).
package com.google.android.material.sidesheet;

/**
 * Empty, unlike material's generic CoordinatorLayout.Behavior subclass.
 */
public class SideSheetBehavior {
}

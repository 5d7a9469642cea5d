// Stand-in for material's BottomSheetBehavior: only the members this project uses (the type).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
}

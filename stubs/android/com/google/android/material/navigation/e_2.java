// Stand-in for the NavigationView item-selected listener type (R8 name).
package com.google.android.material.navigation;

public interface e_2 {
}

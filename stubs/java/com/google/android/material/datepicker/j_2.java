// Stand-in for the package-private parts of Material's MaterialCalendar: p0 is the current selector
// (1 = day, 2 = year) and X(int) sets it.
package com.google.android.material.datepicker;

public class j_2 {
    public int p0 = 1;

    public void X(int selector) {
        p0 = selector;
    }
}

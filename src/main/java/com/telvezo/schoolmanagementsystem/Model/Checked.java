/*
 * Holds one mutable true/false flag for a row; getIs_checked() and isIs_checked() both read the
 * same field.
 */
package com.telvezo.schoolmanagementsystem.Model;

/**
 * Check state of one submitted homework row.
 */
public class Checked {

    private boolean mIs_checked;

    public Checked(boolean is_checked) {
        mIs_checked = is_checked;
    }

    public boolean getIs_checked() {
        return mIs_checked;
    }

    public boolean isIs_checked() {
        return mIs_checked;
    }

    public void setIs_checked(boolean is_checked) {
        mIs_checked = is_checked;
    }

}

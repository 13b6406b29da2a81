// Stand-in for the FancyAlertDialog library (not served): icon visibility, accepted and ignored.
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}

// Stand-in for the FancyAlertDialog library (not served): dialog animation, accepted and ignored.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}

// Stand-in for the FancyAlertDialog library (not served): called when a dialog button is tapped.
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}

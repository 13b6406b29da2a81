// Stand-in for the FancyAlertDialog library (not served): Builder.build() shows a plain
// android.app.AlertDialog with the title, message and two buttons; icon and animation are ignored.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;

public class FancyAlertDialog {
    private FancyAlertDialog() {
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnText;
        private String negativeBtnText;
        private boolean cancellable = true;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeBtnText = text;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int icon, Icon visibility) {
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        /** Builds and shows the dialog. */
        public FancyAlertDialog build() {
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancellable);
            b.setPositiveButton(positiveBtnText != null ? positiveBtnText : "OK", (d, which) -> {
                if (positiveListener != null) {
                    positiveListener.OnClick();
                }
            });
            if (negativeBtnText != null) {
                b.setNegativeButton(negativeBtnText, (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.OnClick();
                    }
                });
            }
            b.show();
            return new FancyAlertDialog();
        }
    }
}

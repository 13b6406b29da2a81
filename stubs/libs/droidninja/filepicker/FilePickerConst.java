// Stand-in for the droidninja FilePicker library (not served): the request code pickPhoto uses
// and the result keys the app reads in onActivityResult. The values are the ones the app's own
// screens write out: AddDoubtSessionActivity, AddStudentUploadHWActivity and Live/ChatActivity
// compare with 233 and read "SELECTED_PHOTOS"; the document screens read "SELECTED_DOCS".
package droidninja.filepicker;

public class FilePickerConst {
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    private FilePickerConst() {
    }
}

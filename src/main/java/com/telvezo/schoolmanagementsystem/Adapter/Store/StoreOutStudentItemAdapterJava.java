package com.telvezo.schoolmanagementsystem.Adapter.Store;

import android.content.Context;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StudentListDatum;

import java.util.List;

/**
 * Students who have not bought a store course. Checking a row picks the student to be subscribed:
 * the id goes into Links.selected_student_ids_list, which the screen sends with flag "1".
 */
public class StoreOutStudentItemAdapterJava extends StoreInStudentItemAdapterJava {

    public StoreOutStudentItemAdapterJava(Context context, List<StudentListDatum> students) {
        super(context, students);
    }

    @Override
    protected List<String> selectedIds() {
        return Links.selected_student_ids_list;
    }
}
